/*
 * Inflates the customer service dialog layout and binds twelve child views plus the root into
 * public final fields. inflate passes the new root to bind, which resolves the views in a fixed
 * order and calls the private constructor only when every lookup succeeds; otherwise it throws a
 * NullPointerException with the resource name of the first missing id. One field,
 * layoutPannelPayIndia, is not looked up at all but is the root itself, so it and getRoot refer to
 * the same object.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutDialogCustomServiceLayoutBinding implements ViewBinding {
  /**
   * Same object as layoutPannelPayIndia; both come from the one cast of the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cancelLayout;

  @NonNull
  public final TextView cancelView;

  @NonNull
  public final TextView coinsDesc;

  @NonNull
  public final LinearLayout coinsLayout;

  @NonNull
  public final TextView contactUs;

  /**
   * Typed as plain View, so any view carrying the faq_line id satisfies the lookup.
   */
  @NonNull
  public final View faqLine;

  @NonNull
  public final TextView faqView;

  @NonNull
  public final ConstraintLayout funcLayout;

  /**
   * Set from the root rather than from an id lookup, so it can never be the cause of a
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout layoutPannelPayIndia;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tipsTitle;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final LinearLayout vipLayout;

  private UyaloLayoutDialogCustomServiceLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cancelLayout, @NonNull TextView cancelView,
      @NonNull TextView coinsDesc, @NonNull LinearLayout coinsLayout, @NonNull TextView contactUs,
      @NonNull View faqLine, @NonNull TextView faqView, @NonNull ConstraintLayout funcLayout,
      @NonNull ConstraintLayout layoutPannelPayIndia, @NonNull ConstraintLayout tipsLayout,
      @NonNull TextView tipsTitle, @NonNull TextView vipDesc, @NonNull LinearLayout vipLayout) {
    this.rootView = rootView;
    this.cancelLayout = cancelLayout;
    this.cancelView = cancelView;
    this.coinsDesc = coinsDesc;
    this.coinsLayout = coinsLayout;
    this.contactUs = contactUs;
    this.faqLine = faqLine;
    this.faqView = faqView;
    this.funcLayout = funcLayout;
    this.layoutPannelPayIndia = layoutPannelPayIndia;
    this.tipsLayout = tipsLayout;
    this.tipsTitle = tipsTitle;
    this.vipDesc = vipDesc;
    this.vipLayout = vipLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogCustomServiceLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogCustomServiceLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, which bind casts to ConstraintLayout, is what
    // comes back rather than parent.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_custom_service_layout, parent, false);
    // parent must be non-null when this is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogCustomServiceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // A break out of this block keeps id at the failing lookup, which the code after the block
    // turns into a resource name.
    missingId: {
      id = R.id.cancel_layout;
      ConstraintLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.cancel_view;
      TextView cancelView = ViewBindings.findChildViewById(rootView, id);
      if (cancelView == null) {
        break missingId;
      }

      id = R.id.coins_desc;
      TextView coinsDesc = ViewBindings.findChildViewById(rootView, id);
      if (coinsDesc == null) {
        break missingId;
      }

      id = R.id.coins_layout;
      LinearLayout coinsLayout = ViewBindings.findChildViewById(rootView, id);
      if (coinsLayout == null) {
        break missingId;
      }

      id = R.id.contact_us;
      TextView contactUs = ViewBindings.findChildViewById(rootView, id);
      if (contactUs == null) {
        break missingId;
      }

      // View is the widest type, so this step only checks that the id exists under the root.
      id = R.id.faq_line;
      View faqLine = ViewBindings.findChildViewById(rootView, id);
      if (faqLine == null) {
        break missingId;
      }

      id = R.id.faq_view;
      TextView faqView = ViewBindings.findChildViewById(rootView, id);
      if (faqView == null) {
        break missingId;
      }

      id = R.id.func_layout;
      ConstraintLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      // No id is assigned here, so id still holds func_layout, but no break follows this step. The
      // cast runs before the remaining lookups: with a root that is not a ConstraintLayout,
      // binding stops here with a ClassCastException even if tips_layout or later views are also
      // missing.
      ConstraintLayout layoutPannelPayIndia = (ConstraintLayout) rootView;

      id = R.id.tips_layout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tips_title;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      // R.id.vip_desc is also used by the visitors layout, but the search is scoped to this root,
      // so only this dialog's view can match.
      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_layout;
      LinearLayout vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      // All fourteen constructor arguments are non-null here: twelve from successful lookups, and
      // the root cast twice, once as rootView and once as layoutPannelPayIndia.
      return new UyaloLayoutDialogCustomServiceLayoutBinding((ConstraintLayout) rootView,
          cancelLayout, cancelView, coinsDesc, coinsLayout, contactUs, faqLine, faqView, funcLayout,
          layoutPannelPayIndia, tipsLayout, tipsTitle, vipDesc, vipLayout);
    }
    // Reached only through a break, so the message names the first of the twelve looked-up ids
    // that was missing, in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the get-VIP layout to thirteen typed public fields plus its ConstraintLayout root. inflate
 * builds the tree from the layout resource and delegates to bind. bind looks up each required
 * child in a fixed order and stops at the first one absent, turning that id into an exception. The
 * root does double duty: it is kept privately for getRoot and also exposed as rootLayout, so both
 * refer to one object. Every field is final and set once in the private constructor, which only
 * bind calls after all lookups succeed.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutActivityGetVipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreement;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout giftPanelUserListLay;

  /**
   * Same object as the private root returned by getRoot. bind takes it from the root itself rather
   * than searching the children for it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout termsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final LinearLayout vipBottomEndLay;

  @NonNull
  public final LinearLayout vipBottomStartLay;

  /**
   * Only the view is bound here; setting an adapter and a layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView vipLayout;

  @NonNull
  public final LinearLayout vipTopEndLay;

  @NonNull
  public final LinearLayout vipTopStartLay;

  private UyaloLayoutActivityGetVipBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreement, @NonNull ImageView back,
      @NonNull ConstraintLayout giftPanelUserListLay, @NonNull ConstraintLayout rootLayout,
      @NonNull LinearLayout termsLayout, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout topLayout, @NonNull LinearLayout vipBottomEndLay,
      @NonNull LinearLayout vipBottomStartLay, @NonNull RecyclerView vipLayout,
      @NonNull LinearLayout vipTopEndLay, @NonNull LinearLayout vipTopStartLay) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.back = back;
    this.giftPanelUserListLay = giftPanelUserListLay;
    this.rootLayout = rootLayout;
    this.termsLayout = termsLayout;
    this.title = title;
    this.toolbar = toolbar;
    this.topLayout = topLayout;
    this.vipBottomEndLay = vipBottomEndLay;
    this.vipBottomStartLay = vipBottomStartLay;
    this.vipLayout = vipLayout;
    this.vipTopEndLay = vipTopEndLay;
    this.vipTopStartLay = vipTopStartLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityGetVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityGetVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params for the new root. Attaching is done by addView below because
    // an inflater asked to attach returns the parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_get_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityGetVipBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.agreement;
      TextView agreement = ViewBindings.findChildViewById(rootView, id);
      if (agreement == null) {
        break missingId;
      }

      // Lookups run strictly in sequence, so when several children are missing only the earliest
      // is reported. For example, with both back and toolbar absent, the message names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.gift_panel_user_list_lay;
      ConstraintLayout giftPanelUserListLay = ViewBindings.findChildViewById(rootView, id);
      if (giftPanelUserListLay == null) {
        break missingId;
      }

      // No lookup happens here, so this step can never take the missing-view exit and does not
      // change which id gets reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.terms_layout;
      LinearLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.vip_bottom_end_lay;
      LinearLayout vipBottomEndLay = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomEndLay == null) {
        break missingId;
      }

      id = R.id.vip_bottom_start_lay;
      LinearLayout vipBottomStartLay = ViewBindings.findChildViewById(rootView, id);
      if (vipBottomStartLay == null) {
        break missingId;
      }

      // Typed as RecyclerView. A view of a different class under this id makes the assignment
      // throw ClassCastException rather than take the null exit.
      id = R.id.vip_layout;
      RecyclerView vipLayout = ViewBindings.findChildViewById(rootView, id);
      if (vipLayout == null) {
        break missingId;
      }

      id = R.id.vip_top_end_lay;
      LinearLayout vipTopEndLay = ViewBindings.findChildViewById(rootView, id);
      if (vipTopEndLay == null) {
        break missingId;
      }

      id = R.id.vip_top_start_lay;
      LinearLayout vipTopStartLay = ViewBindings.findChildViewById(rootView, id);
      if (vipTopStartLay == null) {
        break missingId;
      }

      // Reached only after every lookup above found its view. The root is cast to
      // ConstraintLayout, so a root of any other type throws ClassCastException here.
      return new UyaloLayoutActivityGetVipBinding((ConstraintLayout) rootView, agreement, back,
          giftPanelUserListLay, rootLayout, termsLayout, title, toolbar, topLayout, vipBottomEndLay,
          vipBottomStartLay, vipLayout, vipTopEndLay, vipTopStartLay);
    }
    // Reached only through a break, so id still holds the last id assigned, which is the one whose
    // lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

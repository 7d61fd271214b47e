/*
 * Binds the best-value charge list item layout to typed fields for eleven children plus the root.
 * inflate builds the tree from the layout resource and passes it to bind. bind looks up each child
 * by id in a fixed order and, once all are found, gives them to the private constructor. The root
 * ConstraintLayout is stored twice: root is what getRoot returns, and rootView is a public field
 * that holds the same object. A missing child makes bind throw with that child's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutListItemChargeBestvalueBinding implements ViewBinding {
  /**
   * Backs getRoot, and always holds the same object as the public rootView field, because bind
   * passes the same cast view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout centerLay;

  @NonNull
  public final TextView chargeDesc;

  @NonNull
  public final TextView chargeName;

  @NonNull
  public final ConstraintLayout chargePriceBg;

  @NonNull
  public final TextView chargeTips;

  @NonNull
  public final ImageView diamondImg;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView priceText;

  /**
   * A public handle on the root ConstraintLayout, identical to root, so callers can reach the root
   * as a field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Only bind calls this, after all eleven lookups succeed, so every argument, including both root
   * references, is non-null.
   */
  private UyaloLayoutListItemChargeBestvalueBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout centerLay, @NonNull TextView chargeDesc, @NonNull TextView chargeName,
      @NonNull ConstraintLayout chargePriceBg, @NonNull TextView chargeTips,
      @NonNull ImageView diamondImg, @NonNull TextView discountDesc,
      @NonNull LinearLayout discountLay, @NonNull TextView discountText,
      @NonNull ConstraintLayout mainLay, @NonNull TextView priceText,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.centerLay = centerLay;
    this.chargeDesc = chargeDesc;
    this.chargeName = chargeName;
    this.chargePriceBg = chargePriceBg;
    this.chargeTips = chargeTips;
    this.diamondImg = diamondImg;
    this.discountDesc = discountDesc;
    this.discountLay = discountLay;
    this.discountText = discountText;
    this.mainLay = mainLay;
    this.priceText = priceText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root field, not the same-valued rootView field.
    return root;
  }

  @NonNull
  public static UyaloLayoutListItemChargeBestvalueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChargeBestvalueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag leaves attaching to the addView call below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_charge_bestvalue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChargeBestvalueBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step records its id before searching, so a break exits with id on the first absent
    // view. For example, if discount_lay and price_text are both missing, the message names
    // discount_lay, because it comes earlier in the sequence.
    missingId: {
      id = R.id.center_lay;
      LinearLayout centerLay = ViewBindings.findChildViewById(rootView, id);
      if (centerLay == null) {
        break missingId;
      }

      id = R.id.charge_desc;
      TextView chargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (chargeDesc == null) {
        break missingId;
      }

      id = R.id.charge_name;
      TextView chargeName = ViewBindings.findChildViewById(rootView, id);
      if (chargeName == null) {
        break missingId;
      }

      id = R.id.charge_price_bg;
      ConstraintLayout chargePriceBg = ViewBindings.findChildViewById(rootView, id);
      if (chargePriceBg == null) {
        break missingId;
      }

      id = R.id.charge_tips;
      TextView chargeTips = ViewBindings.findChildViewById(rootView, id);
      if (chargeTips == null) {
        break missingId;
      }

      id = R.id.diamond_img;
      ImageView diamondImg = ViewBindings.findChildViewById(rootView, id);
      if (diamondImg == null) {
        break missingId;
      }

      id = R.id.discount_desc;
      TextView discountDesc = ViewBindings.findChildViewById(rootView, id);
      if (discountDesc == null) {
        break missingId;
      }

      id = R.id.discount_lay;
      LinearLayout discountLay = ViewBindings.findChildViewById(rootView, id);
      if (discountLay == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = ViewBindings.findChildViewById(rootView, id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.main_lay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // The root is never searched for by id; it is the view passed in, cast so it can fill the
      // rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      // The first argument casts the same view again, so root and rootView end up pointing at one
      // object. The cast throws ClassCastException if that view is not a ConstraintLayout.
      return new UyaloLayoutListItemChargeBestvalueBinding((ConstraintLayout) rootView, centerLay,
          chargeDesc, chargeName, chargePriceBg, chargeTips, diamondImg, discountDesc, discountLay,
          discountText, mainLay, priceText, rootView_);
    }
    // Reached only by a break; getResourceName turns the numeric id into a package:type/entry
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the charge list-item layout. Either inflate overload builds
 * the view tree from R.layout.uyalo_layout_list_item_charge_me and hands its root to bind. bind
 * looks up ten child views by id and passes them, together with the root, to the private
 * constructor. bind can also be called on its own for a view already inflated from this layout.
 * Every field is final and set once, so a binding stays tied to the tree it was built from.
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

public final class UyaloLayoutListItemChargeMeBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills this field and the public rootView field with the same object:
   * the passed view, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout btLay;

  @NonNull
  public final TextView chargeDesc;

  @NonNull
  public final TextView chargeName;

  @NonNull
  public final ConstraintLayout chargePriceBg;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final TextView priceDesc;

  @NonNull
  public final TextView priceText;

  /**
   * Public alias of the root; it holds the same reference as rootView_.
   */
  @NonNull
  public final ConstraintLayout rootView;

  private UyaloLayoutListItemChargeMeBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout btLay, @NonNull TextView chargeDesc, @NonNull TextView chargeName,
      @NonNull ConstraintLayout chargePriceBg, @NonNull TextView discountDesc,
      @NonNull LinearLayout discountLay, @NonNull TextView discountText,
      @NonNull ConstraintLayout mainLay, @NonNull TextView priceDesc, @NonNull TextView priceText,
      @NonNull ConstraintLayout rootView) {
    this.rootView_ = rootView_;
    this.btLay = btLay;
    this.chargeDesc = chargeDesc;
    this.chargeName = chargeName;
    this.chargePriceBg = chargePriceBg;
    this.discountDesc = discountDesc;
    this.discountLay = discountLay;
    this.discountText = discountText;
    this.mainLay = mainLay;
    this.priceDesc = priceDesc;
    this.priceText = priceText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UyaloLayoutListItemChargeMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChargeMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can make matching layout params. Passing false
    // stops the inflater from attaching the root; that is done below, and only when asked for.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_charge_me, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChargeMeBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Each step sets id before its lookup, and a null result breaks out of this block to the throw
    // below, so the return inside runs only when all ten views exist. For example, if charge_desc
    // and price_text are both absent, the break at the second step leaves id at R.id.charge_desc,
    // so only the first missing view in this order is reported.
    missingId: {
      id = R.id.bt_lay;
      ConstraintLayout btLay = ViewBindings.findChildViewById(rootView, id);
      if (btLay == null) {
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

      id = R.id.price_desc;
      TextView priceDesc = ViewBindings.findChildViewById(rootView, id);
      if (priceDesc == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new UyaloLayoutListItemChargeMeBinding((ConstraintLayout) rootView, btLay, chargeDesc,
          chargeName, chargePriceBg, discountDesc, discountLay, discountText, mainLay, priceDesc,
          priceText, rootView_);
    }
    // Turns the int id into its package:type/entry name so the message names the view, for example
    // one ending in id/bt_lay when the first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the coin charge list item layout, rooted in a ConstraintLayout, to typed fields for four
 * descendant views and the root. inflate loads the layout and hands it to bind. bind finds each
 * child by ID and constructs the binding only when all are present, throwing otherwise. The
 * itemRoot field is the root view itself, the same object getRoot returns.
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

public final class UyaloLayoutListItemCoinChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coin;

  @NonNull
  public final LinearLayout coinLay;

  @NonNull
  public final TextView extra;

  /**
   * Holds the same object as rootView; bind fills it by cast, not by ID lookup.
   */
  @NonNull
  public final ConstraintLayout itemRoot;

  @NonNull
  public final TextView price;

  private UyaloLayoutListItemCoinChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coin, @NonNull LinearLayout coinLay, @NonNull TextView extra,
      @NonNull ConstraintLayout itemRoot, @NonNull TextView price) {
    this.rootView = rootView;
    this.coin = coin;
    this.coinLay = coinLay;
    this.extra = extra;
    this.itemRoot = itemRoot;
    this.price = price;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemCoinChargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemCoinChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for parent without
    // adding it; adding happens on the next lines only if asked.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_coin_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemCoinChargeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Lookups break out of this labeled block on the first null, leaving id set to the missing
    // view's ID; only full success returns from inside.
    missingId: {
      id = R.id.coin;
      TextView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = R.id.coin_lay;
      LinearLayout coinLay = ViewBindings.findChildViewById(rootView, id);
      if (coinLay == null) {
        break missingId;
      }

      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      // This cast happens after three lookups, so a wrong root type is reported only if coin,
      // coin_lay and extra were all found first; otherwise the missing-view exception comes first.
      ConstraintLayout itemRoot = (ConstraintLayout) rootView;

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      return new UyaloLayoutListItemCoinChargeBinding((ConstraintLayout) rootView, coin, coinLay,
          extra, itemRoot, price);
    }
    // Example: if price is absent, id is R.id.price here and its full resource name goes into the
    // message; getResourceName throws instead if the ID has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

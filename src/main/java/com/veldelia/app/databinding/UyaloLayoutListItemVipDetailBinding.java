/*
 * Binds a VIP offer list item to its price, time, discount and extra-gift views, held as final
 * typed fields. Both `inflate` overloads create the view tree from the layout and pass its root to
 * `bind`. `bind` looks up ten children by id in a fixed order, then casts the root to
 * `ConstraintLayout` and constructs the binding. A missing child stops the lookups and raises an
 * error naming its id, so a returned binding never holds a null view.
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

@SuppressWarnings("all")
public final class UyaloLayoutListItemVipDetailBinding implements ViewBinding {
  /**
   * The view given to `bind`, exposed by `getRoot`. It differs from `mainLayout`, which is found
   * by id under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout descLay;

  @NonNull
  public final TextView discountDesc;

  @NonNull
  public final LinearLayout discountLay;

  @NonNull
  public final TextView discountText;

  @NonNull
  public final TextView giveExtra;

  /**
   * Found by the id `main_layout` among the root's descendants. It is a nested layout, not the
   * root stored in `rootView`.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView timeTitle;

  @NonNull
  public final TextView timeUnit;

  @NonNull
  public final ImageView unitView;

  private UyaloLayoutListItemVipDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout descLay, @NonNull TextView discountDesc,
      @NonNull LinearLayout discountLay, @NonNull TextView discountText,
      @NonNull TextView giveExtra, @NonNull ConstraintLayout mainLayout, @NonNull TextView price,
      @NonNull TextView timeTitle, @NonNull TextView timeUnit, @NonNull ImageView unitView) {
    this.rootView = rootView;
    this.descLay = descLay;
    this.discountDesc = discountDesc;
    this.discountLay = discountLay;
    this.discountText = discountText;
    this.giveExtra = giveExtra;
    this.mainLayout = mainLayout;
    this.price = price;
    this.timeTitle = timeTitle;
    this.timeUnit = timeUnit;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` false makes `inflate` return this layout's root rather than the parent. The
    // parent, when given, only supplies layout params for it.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_vip_detail, parent, false);
    // When `attachToParent` is true, a non-null parent is required, since `addView` is called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemVipDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // The ten lookups follow field order and the first null ends the search. For example, with
    // `desc_lay` through `give_extra` present but `main_layout` absent, `id` is left at
    // `R.id.main_layout`, and `price`, `time_title`, `time_unit` and `unit_view` are never
    // checked.
    missingId: {
      id = R.id.desc_lay;
      LinearLayout descLay = ViewBindings.findChildViewById(rootView, id);
      if (descLay == null) {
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

      id = R.id.give_extra;
      TextView giveExtra = ViewBindings.findChildViewById(rootView, id);
      if (giveExtra == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      // Resource ids are app-wide constants, so other layouts may use the same `price` id. The
      // search here only covers this item's own tree, so it finds this layout's view.
      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.time_title;
      TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
      if (timeTitle == null) {
        break missingId;
      }

      id = R.id.time_unit;
      TextView timeUnit = ViewBindings.findChildViewById(rootView, id);
      if (timeUnit == null) {
        break missingId;
      }

      id = R.id.unit_view;
      ImageView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // The root cast is the last step and throws `ClassCastException` if the layout's root is not
      // a `ConstraintLayout`.
      return new UyaloLayoutListItemVipDetailBinding((ConstraintLayout) rootView, descLay,
          discountDesc, discountLay, discountText, giveExtra, mainLayout, price, timeTitle, timeUnit,
          unitView);
    }
    // `id` holds the failing lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

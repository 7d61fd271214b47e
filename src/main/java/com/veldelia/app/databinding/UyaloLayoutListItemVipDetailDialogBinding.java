/*
 * Holds typed references to the views of the uyalo_layout_list_item_vip_detail_dialog layout, so
 * callers can reach them without repeated lookups. A caller either calls inflate, which builds the
 * view tree from the layout resource and hands its root to bind, or calls bind directly on a tree
 * inflated elsewhere. bind looks up eleven descendant views by ID in a fixed order and builds the
 * object only when every one is present. Otherwise it throws, naming the first ID it could not
 * find. All fields are set once in the private constructor and never change afterwards.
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

public final class UyaloLayoutListItemVipDetailDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree and the same object bind received; it is kept private and reached
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout centerLay;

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
   * Found among the root's descendants, so this is a nested ConstraintLayout with the main_layout
   * ID, not the root itself.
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

  private UyaloLayoutListItemVipDetailDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout centerLay, @NonNull LinearLayout descLay,
      @NonNull TextView discountDesc, @NonNull LinearLayout discountLay,
      @NonNull TextView discountText, @NonNull TextView giveExtra,
      @NonNull ConstraintLayout mainLayout, @NonNull TextView price, @NonNull TextView timeTitle,
      @NonNull TextView timeUnit, @NonNull ImageView unitView) {
    this.rootView = rootView;
    this.centerLay = centerLay;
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
  public static UyaloLayoutListItemVipDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemVipDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when a parent is given, so the returned view is the layout's own root
    // rather than the parent. The parent is still used to build matching layout params, and
    // attaching happens in the step below.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_vip_detail_dialog, parent, false);
    // parent must be non-null whenever attachToParent is true, because it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemVipDetailDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last ID tried, so after a break it names the view that was missing. The
    // lookups run in field order, so if several views are absent only the first one in this order
    // is reported.
    missingId: {
      id = R.id.center_lay;
      // findChildViewById searches the root's descendants but not the root itself. Its generic
      // result is cast to LinearLayout on assignment, so a view of another class under this ID
      // fails with ClassCastException instead of taking the null path.
      LinearLayout centerLay = ViewBindings.findChildViewById(rootView, id);
      if (centerLay == null) {
        break missingId;
      }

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

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UyaloLayoutListItemVipDetailDialogBinding((ConstraintLayout) rootView, centerLay,
          descLay, discountDesc, discountLay, discountText, giveExtra, mainLayout, price, timeTitle,
          timeUnit, unitView);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so a missing price
    // view yields a message ending in id/price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

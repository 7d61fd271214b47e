/*
 * Holds typed references to the views of the uyalo_layout_list_item_anchor layout, including
 * OnlineStatusView, FCImageView and FCHeadImageView instances. inflate produces the views and
 * calls bind, which looks up each required id under the root in a fixed order and passes them to
 * the private constructor, or throws naming the first id it could not find. The root
 * ConstraintLayout is reachable both through getRoot and through the public rootView field, which
 * hold the same object.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.OnlineStatusView;
import com.veldelia.pictureservice.view.FCHeadImageView;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemAnchorBinding implements ViewBinding {
  /**
   * Backing field for getRoot; set from the same root object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CardView countryLayout;

  @NonNull
  public final FCHeadImageView countryView;

  @NonNull
  public final ConstraintLayout functionVipBg;

  @NonNull
  public final CardView headLay;

  /**
   * Typed as FCImageView, while the view under country_view is an FCHeadImageView; bind's typed
   * lookups require each id to carry its listed class.
   */
  @NonNull
  public final FCImageView headView;

  @NonNull
  public final TextView minUnint;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final ConstraintLayout oncallLay;

  @NonNull
  public final ImageView oncallView;

  @NonNull
  public final OnlineStatusView onlineView;

  @NonNull
  public final TextView price;

  /**
   * Set from the cast root in bind rather than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View shapeView;

  @NonNull
  public final ImageView unitView;

  private UyaloLayoutListItemAnchorBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CardView countryLayout, @NonNull FCHeadImageView countryView,
      @NonNull ConstraintLayout functionVipBg, @NonNull CardView headLay,
      @NonNull FCImageView headView, @NonNull TextView minUnint, @NonNull TextView nickname,
      @NonNull ConstraintLayout oncallLay, @NonNull ImageView oncallView,
      @NonNull OnlineStatusView onlineView, @NonNull TextView price,
      @NonNull ConstraintLayout rootView, @NonNull View shapeView, @NonNull ImageView unitView) {
    this.rootView_ = rootView_;
    this.countryLayout = countryLayout;
    this.countryView = countryView;
    this.functionVipBg = functionVipBg;
    this.headLay = headLay;
    this.headView = headView;
    this.minUnint = minUnint;
    this.nickname = nickname;
    this.oncallLay = oncallLay;
    this.oncallView = oncallView;
    this.onlineView = onlineView;
    this.price = price;
    this.rootView = rootView;
    this.shapeView = shapeView;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UyaloLayoutListItemAnchorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemAnchorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the layout root as the return value; parent, if given, supplies layout
    // params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_anchor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemAnchorBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message below.
    int id;
    // Because id is updated before each lookup, the exception names the first absent view; for
    // instance, if nickname is missing, the six ids before it have passed and oncall_lay onward
    // are not looked up.
    missingId: {
      id = R.id.country_layout;
      CardView countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_view;
      FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.function_vip_bg;
      ConstraintLayout functionVipBg = ViewBindings.findChildViewById(rootView, id);
      if (functionVipBg == null) {
        break missingId;
      }

      id = R.id.head_lay;
      CardView headLay = ViewBindings.findChildViewById(rootView, id);
      if (headLay == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.min_unint;
      TextView minUnint = ViewBindings.findChildViewById(rootView, id);
      if (minUnint == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.oncall_lay;
      ConstraintLayout oncallLay = ViewBindings.findChildViewById(rootView, id);
      if (oncallLay == null) {
        break missingId;
      }

      id = R.id.oncall_view;
      ImageView oncallView = ViewBindings.findChildViewById(rootView, id);
      if (oncallView == null) {
        break missingId;
      }

      id = R.id.online_view;
      OnlineStatusView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // The root is cast, not looked up; a root of another class throws ClassCastException here,
      // after the first eleven ids have passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.shape_view;
      // Plain View type, so any view class with this id is accepted.
      View shapeView = ViewBindings.findChildViewById(rootView, id);
      if (shapeView == null) {
        break missingId;
      }

      id = R.id.unit_view;
      ImageView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // Both the first argument and rootView_ are the root, filling the getRoot field and the
      // public rootView field respectively.
      return new UyaloLayoutListItemAnchorBinding((ConstraintLayout) rootView, countryLayout,
          countryView, functionVipBg, headLay, headView, minUnint, nickname, oncallLay, oncallView,
          onlineView, price, rootView_, shapeView, unitView);
    }
    // Only reached via a break; getResourceName turns the stored id into its full resource name,
    // and the NullPointerException below carries it to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

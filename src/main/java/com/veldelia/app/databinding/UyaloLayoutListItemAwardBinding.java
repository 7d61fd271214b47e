/*
 * Binds the views of the award list item layout to typed fields. inflate builds the view tree from
 * the layout resource, bind looks up each required child by id, and the private constructor stores
 * the results so callers reach the views without further lookups. The root is a ConstraintLayout,
 * and getRoot returns that same object. Every child listed here must exist in the layout, or bind
 * throws with the resource name of the first missing one.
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

public final class UyaloLayoutListItemAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout awardDescLay;

  @NonNull
  public final TextView awardGiveExtra;

  @NonNull
  public final ImageView awardImage;

  @NonNull
  public final TextView awardName;

  @NonNull
  public final TextView awardPrice;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView unitView;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private UyaloLayoutListItemAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout awardDescLay, @NonNull TextView awardGiveExtra,
      @NonNull ImageView awardImage, @NonNull TextView awardName, @NonNull TextView awardPrice,
      @NonNull ConstraintLayout mainLayout, @NonNull ImageView unitView) {
    this.rootView = rootView;
    this.awardDescLay = awardDescLay;
    this.awardGiveExtra = awardGiveExtra;
    this.awardImage = awardImage;
    this.awardName = awardName;
    this.awardPrice = awardPrice;
    this.mainLayout = mainLayout;
    this.unitView = unitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemAwardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a parent; they are set only
    // when someone later adds it to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that suit it, while false stops it
    // from attaching; attaching is done by hand just below. If attachToParent is true, parent must
    // not be null, or addView throws.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemAwardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the view that was not
    // found, and the search stops at the first gap.
    missingId: {
      id = R.id.award_desc_lay;
      LinearLayout awardDescLay = ViewBindings.findChildViewById(rootView, id);
      if (awardDescLay == null) {
        break missingId;
      }

      id = R.id.award_give_extra;
      TextView awardGiveExtra = ViewBindings.findChildViewById(rootView, id);
      if (awardGiveExtra == null) {
        break missingId;
      }

      id = R.id.award_image;
      ImageView awardImage = ViewBindings.findChildViewById(rootView, id);
      if (awardImage == null) {
        break missingId;
      }

      id = R.id.award_name;
      TextView awardName = ViewBindings.findChildViewById(rootView, id);
      if (awardName == null) {
        break missingId;
      }

      id = R.id.award_price;
      TextView awardPrice = ViewBindings.findChildViewById(rootView, id);
      if (awardPrice == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.unit_view;
      ImageView unitView = ViewBindings.findChildViewById(rootView, id);
      if (unitView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new UyaloLayoutListItemAwardBinding((ConstraintLayout) rootView, awardDescLay,
          awardGiveExtra, awardImage, awardName, awardPrice, mainLayout, unitView);
    }
    // getResourceName turns the numeric id into a readable name in package:type/entry form. For
    // example, a missing award_price gives a message ending in id/award_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

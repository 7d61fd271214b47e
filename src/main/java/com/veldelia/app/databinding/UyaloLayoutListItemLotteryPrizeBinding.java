/*
 * Binds the views of a lottery prize list item layout to typed, final fields. Both inflate
 * overloads create the layout and pass its root to bind. bind looks up eight child views in a
 * fixed order. It either builds an instance or throws an exception naming the first id it could
 * not find. Apart from these references the instance keeps no state, and getRoot returns the
 * inflated ConstraintLayout.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemLotteryPrizeBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout lotteryPrizeItemFreeCall;

  @NonNull
  public final ImageView lotteryPrizeItemFreeCallContentImg;

  @NonNull
  public final ConstraintLayout lotteryPrizeItemFreeCallContentLay;

  @NonNull
  public final TextView lotteryPrizeItemFreeCallContentText;

  @NonNull
  public final FCImageView lotteryPrizeItemFreeCallImg;

  @NonNull
  public final FCImageView lotteryPrizeItemImg;

  @NonNull
  public final TextView lotteryPrizeItemName;

  /**
   * Found by a child lookup like the other fields, unlike rootView, which is the argument given to
   * bind itself.
   */
  @NonNull
  public final ConstraintLayout lotteryPrizeItemRoot;

  /**
   * Private, so only bind creates instances, and only once every lookup has succeeded, which keeps
   * all fields non-null.
   */
  private UyaloLayoutListItemLotteryPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout lotteryPrizeItemFreeCall,
      @NonNull ImageView lotteryPrizeItemFreeCallContentImg,
      @NonNull ConstraintLayout lotteryPrizeItemFreeCallContentLay,
      @NonNull TextView lotteryPrizeItemFreeCallContentText,
      @NonNull FCImageView lotteryPrizeItemFreeCallImg, @NonNull FCImageView lotteryPrizeItemImg,
      @NonNull TextView lotteryPrizeItemName, @NonNull ConstraintLayout lotteryPrizeItemRoot) {
    this.rootView = rootView;
    this.lotteryPrizeItemFreeCall = lotteryPrizeItemFreeCall;
    this.lotteryPrizeItemFreeCallContentImg = lotteryPrizeItemFreeCallContentImg;
    this.lotteryPrizeItemFreeCallContentLay = lotteryPrizeItemFreeCallContentLay;
    this.lotteryPrizeItemFreeCallContentText = lotteryPrizeItemFreeCallContentText;
    this.lotteryPrizeItemFreeCallImg = lotteryPrizeItemFreeCallImg;
    this.lotteryPrizeItemImg = lotteryPrizeItemImg;
    this.lotteryPrizeItemName = lotteryPrizeItemName;
    this.lotteryPrizeItemRoot = lotteryPrizeItemRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemLotteryPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemLotteryPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only for layout params. Attaching is done by the
    // addView below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_lottery_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemLotteryPrizeBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it names the view that failed. For
    // example, if the first five views are found but lottery_prize_item_img is not, id holds that
    // id and name and root are never searched.
    missingId: {
      id = R.id.lottery_prize_item_free_call;
      ConstraintLayout lotteryPrizeItemFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCall == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_img;
      ImageView lotteryPrizeItemFreeCallContentImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_lay;
      ConstraintLayout lotteryPrizeItemFreeCallContentLay = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentLay == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_content_text;
      TextView lotteryPrizeItemFreeCallContentText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentText == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_free_call_img;
      FCImageView lotteryPrizeItemFreeCallImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_img;
      FCImageView lotteryPrizeItemImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_item_name;
      TextView lotteryPrizeItemName = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemName == null) {
        break missingId;
      }

      // This lookup is last, so it runs only after all seven earlier views were found.
      id = R.id.lottery_prize_item_root;
      ConstraintLayout lotteryPrizeItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemRoot == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new UyaloLayoutListItemLotteryPrizeBinding((ConstraintLayout) rootView,
          lotteryPrizeItemFreeCall, lotteryPrizeItemFreeCallContentImg,
          lotteryPrizeItemFreeCallContentLay, lotteryPrizeItemFreeCallContentText,
          lotteryPrizeItemFreeCallImg, lotteryPrizeItemImg, lotteryPrizeItemName,
          lotteryPrizeItemRoot);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

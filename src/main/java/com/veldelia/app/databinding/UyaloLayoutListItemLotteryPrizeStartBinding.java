/*
 * Binds the views of a lottery prize start list item layout to typed, final fields. inflate
 * creates the layout and hands its root to bind. bind finds three child views in order. It either
 * builds an instance or throws with the first missing id.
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

public final class UyaloLayoutListItemLotteryPrizeStartBinding implements ViewBinding {
  /**
   * The root given to bind, cast to ConstraintLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView lotteryPrizeStartImg;

  /**
   * Found by a child lookup, not taken from the root, so it is not the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout lotteryPrizeStartRoot;

  @NonNull
  public final TextView lotteryPrizeStartText;

  private UyaloLayoutListItemLotteryPrizeStartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView lotteryPrizeStartImg, @NonNull ConstraintLayout lotteryPrizeStartRoot,
      @NonNull TextView lotteryPrizeStartText) {
    this.rootView = rootView;
    this.lotteryPrizeStartImg = lotteryPrizeStartImg;
    this.lotteryPrizeStartRoot = lotteryPrizeStartRoot;
    this.lotteryPrizeStartText = lotteryPrizeStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemLotteryPrizeStartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemLotteryPrizeStartBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added explicitly below, so a true attachToParent requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_lottery_prize_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemLotteryPrizeStartBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup sets id first. If lottery_prize_start_img is found but lottery_prize_start_root
    // is not, id keeps that root id at the break and the text view is not searched.
    missingId: {
      id = R.id.lottery_prize_start_img;
      ImageView lotteryPrizeStartImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeStartImg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_start_root;
      ConstraintLayout lotteryPrizeStartRoot = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeStartRoot == null) {
        break missingId;
      }

      id = R.id.lottery_prize_start_text;
      TextView lotteryPrizeStartText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeStartText == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new UyaloLayoutListItemLotteryPrizeStartBinding((ConstraintLayout) rootView,
          lotteryPrizeStartImg, lotteryPrizeStartRoot, lotteryPrizeStartText);
    }
    // Reports the first missing view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the lottery result dialog layout,
 * R.layout.uyalo_layout_dialog_lottery_result. inflate builds the tree and calls bind, which
 * searches for eight required children by id in a fixed order and stops at the first one that is
 * absent. It then passes them, with the root, to the private constructor. The root view is exposed
 * twice, through getRoot and as lotteryResultRoot, and lotteryResultRoot is the root itself rather
 * than a searched child.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutDialogLotteryResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lotteryPrizeItemFreeCallContentText;

  @NonNull
  public final TextView lotteryResultDesc;

  @NonNull
  public final ConstraintLayout lotteryResultFreeCall;

  @NonNull
  public final ConstraintLayout lotteryResultFreeCallContentLay;

  @NonNull
  public final FCImageView lotteryResultFreeCallImg;

  @NonNull
  public final FCImageView lotteryResultImg;

  @NonNull
  public final CardView lotteryResultOk;

  @NonNull
  public final TextView lotteryResultResult;

  /**
   * Same object as rootView: bind assigns it from the root instead of looking it up, so it is
   * never a separate child.
   */
  @NonNull
  public final ConstraintLayout lotteryResultRoot;

  private UyaloLayoutDialogLotteryResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView lotteryPrizeItemFreeCallContentText, @NonNull TextView lotteryResultDesc,
      @NonNull ConstraintLayout lotteryResultFreeCall,
      @NonNull ConstraintLayout lotteryResultFreeCallContentLay,
      @NonNull FCImageView lotteryResultFreeCallImg, @NonNull FCImageView lotteryResultImg,
      @NonNull CardView lotteryResultOk, @NonNull TextView lotteryResultResult,
      @NonNull ConstraintLayout lotteryResultRoot) {
    this.rootView = rootView;
    this.lotteryPrizeItemFreeCallContentText = lotteryPrizeItemFreeCallContentText;
    this.lotteryResultDesc = lotteryResultDesc;
    this.lotteryResultFreeCall = lotteryResultFreeCall;
    this.lotteryResultFreeCallContentLay = lotteryResultFreeCallContentLay;
    this.lotteryResultFreeCallImg = lotteryResultFreeCallImg;
    this.lotteryResultImg = lotteryResultImg;
    this.lotteryResultOk = lotteryResultOk;
    this.lotteryResultResult = lotteryResultResult;
    this.lotteryResultRoot = lotteryResultRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no container-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogLotteryResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from it while
    // still returning the inflated root. If attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_lottery_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogLotteryResultBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a check breaks out, id still holds the id that
    // failed and the code after the block reports it. Lookups after the failing one never run.
    missingId: {
      id = R.id.lottery_prize_item_free_call_content_text;
      // findChildViewById looks only at descendants of rootView, never rootView itself, and
      // returns null when no match exists.
      TextView lotteryPrizeItemFreeCallContentText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeItemFreeCallContentText == null) {
        break missingId;
      }

      id = R.id.lottery_result_desc;
      TextView lotteryResultDesc = ViewBindings.findChildViewById(rootView, id);
      if (lotteryResultDesc == null) {
        break missingId;
      }

      id = R.id.lottery_result_free_call;
      ConstraintLayout lotteryResultFreeCall = ViewBindings.findChildViewById(rootView, id);
      if (lotteryResultFreeCall == null) {
        break missingId;
      }

      id = R.id.lottery_result_free_call_content_lay;
      ConstraintLayout lotteryResultFreeCallContentLay = ViewBindings.findChildViewById(rootView, id);
      if (lotteryResultFreeCallContentLay == null) {
        break missingId;
      }

      id = R.id.lottery_result_free_call_img;
      FCImageView lotteryResultFreeCallImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryResultFreeCallImg == null) {
        break missingId;
      }

      id = R.id.lottery_result_img;
      FCImageView lotteryResultImg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryResultImg == null) {
        break missingId;
      }

      id = R.id.lottery_result_ok;
      CardView lotteryResultOk = ViewBindings.findChildViewById(rootView, id);
      if (lotteryResultOk == null) {
        break missingId;
      }

      id = R.id.lottery_result_result;
      TextView lotteryResultResult = ViewBindings.findChildViewById(rootView, id);
      if (lotteryResultResult == null) {
        break missingId;
      }

      // Taken from the root directly, since a child search excludes the root itself. A root that
      // is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout lotteryResultRoot = (ConstraintLayout) rootView;

      // The first and last arguments are the same root object.
      return new UyaloLayoutDialogLotteryResultBinding((ConstraintLayout) rootView,
          lotteryPrizeItemFreeCallContentText, lotteryResultDesc, lotteryResultFreeCall,
          lotteryResultFreeCallContentLay, lotteryResultFreeCallImg, lotteryResultImg,
          lotteryResultOk, lotteryResultResult, lotteryResultRoot);
    }
    // Runs only after a break. For example, if lottery_result_ok is missing, the message ends in
    // id/lottery_result_ok and the six views found before it are discarded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

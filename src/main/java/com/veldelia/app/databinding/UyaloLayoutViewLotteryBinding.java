/*
 * Gives typed access to the views of the uyalo_layout_view_lottery layout, which is rooted at a
 * FrameLayout. inflate creates the tree from that layout and passes it to bind. bind looks up each
 * child by id in a fixed order and stops at the first one that is absent, naming it in the
 * exception. Only when every lookup succeeds does it build the binding. Callers then read the
 * public fields and use getRoot for the whole tree.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewLotteryBinding implements ViewBinding {
  /**
   * This field backs getRoot. bind passes the same cast root both here and to lotteryRoot, so the
   * two always refer to one FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout lotteryBodyContent;

  @NonNull
  public final TextView lotteryBodyContentBtmCountDown;

  @NonNull
  public final TextView lotteryBodyContentBtmDesc;

  @NonNull
  public final TextView lotteryBodyContentBtmGoodLuck;

  @NonNull
  public final ImageView lotteryBodyDecoration1;

  @NonNull
  public final ImageView lotteryBodyDecoration2;

  @NonNull
  public final ImageView lotteryHeadStar1;

  @NonNull
  public final ImageView lotteryHeadStar2;

  @NonNull
  public final ImageView lotteryHeadStar3;

  @NonNull
  public final ImageView lotteryHeadStar4;

  @NonNull
  public final ConstraintLayout lotteryNormal;

  @NonNull
  public final ConstraintLayout lotteryNormalBody;

  @NonNull
  public final ImageView lotteryNormalClose;

  @NonNull
  public final ImageView lotteryNormalHead;

  @NonNull
  public final ImageView lotteryNormalHeadBg;

  /**
   * Only the RecyclerView reference is held here. This class sets no adapter or layout manager on
   * it, so the caller has to supply them.
   */
  @NonNull
  public final RecyclerView lotteryPrizeGrid;

  @NonNull
  public final TextView lotteryPrizeTitle;

  /**
   * This is the root itself, not a child; see bind for why it is obtained by a cast and not by a
   * lookup.
   */
  @NonNull
  public final FrameLayout lotteryRoot;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * looked-up view for null. It just stores the references and does no searching.
   */
  private UyaloLayoutViewLotteryBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout lotteryBodyContent,
      @NonNull TextView lotteryBodyContentBtmCountDown,
      @NonNull TextView lotteryBodyContentBtmDesc, @NonNull TextView lotteryBodyContentBtmGoodLuck,
      @NonNull ImageView lotteryBodyDecoration1, @NonNull ImageView lotteryBodyDecoration2,
      @NonNull ImageView lotteryHeadStar1, @NonNull ImageView lotteryHeadStar2,
      @NonNull ImageView lotteryHeadStar3, @NonNull ImageView lotteryHeadStar4,
      @NonNull ConstraintLayout lotteryNormal, @NonNull ConstraintLayout lotteryNormalBody,
      @NonNull ImageView lotteryNormalClose, @NonNull ImageView lotteryNormalHead,
      @NonNull ImageView lotteryNormalHeadBg, @NonNull RecyclerView lotteryPrizeGrid,
      @NonNull TextView lotteryPrizeTitle, @NonNull FrameLayout lotteryRoot) {
    this.rootView = rootView;
    this.lotteryBodyContent = lotteryBodyContent;
    this.lotteryBodyContentBtmCountDown = lotteryBodyContentBtmCountDown;
    this.lotteryBodyContentBtmDesc = lotteryBodyContentBtmDesc;
    this.lotteryBodyContentBtmGoodLuck = lotteryBodyContentBtmGoodLuck;
    this.lotteryBodyDecoration1 = lotteryBodyDecoration1;
    this.lotteryBodyDecoration2 = lotteryBodyDecoration2;
    this.lotteryHeadStar1 = lotteryHeadStar1;
    this.lotteryHeadStar2 = lotteryHeadStar2;
    this.lotteryHeadStar3 = lotteryHeadStar3;
    this.lotteryHeadStar4 = lotteryHeadStar4;
    this.lotteryNormal = lotteryNormal;
    this.lotteryNormalBody = lotteryNormalBody;
    this.lotteryNormalClose = lotteryNormalClose;
    this.lotteryNormalHead = lotteryNormalHead;
    this.lotteryNormalHeadBg = lotteryNormalHeadBg;
    this.lotteryPrizeGrid = lotteryPrizeGrid;
    this.lotteryPrizeTitle = lotteryPrizeTitle;
    this.lotteryRoot = lotteryRoot;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewLotteryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, so the
    // layout_ attributes on the root element are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewLotteryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the root get layout params suited to that
    // parent without being added yet. Adding is done explicitly below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_view_lottery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView. If the layout lacks a required id, the exception is thrown even
    // though the root has already been added to the parent.
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewLotteryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Each step sets id before searching, so when several views are missing the exception names
      // the earliest one in this order. A view that is present but of another class fails instead
      // with ClassCastException at the typed assignment.
      id = R.id.lottery_body_content;
      ConstraintLayout lotteryBodyContent = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyContent == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_count_down;
      TextView lotteryBodyContentBtmCountDown = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyContentBtmCountDown == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_desc;
      TextView lotteryBodyContentBtmDesc = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyContentBtmDesc == null) {
        break missingId;
      }

      id = R.id.lottery_body_content_btm_good_luck;
      TextView lotteryBodyContentBtmGoodLuck = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyContentBtmGoodLuck == null) {
        break missingId;
      }

      id = R.id.lottery_body_decoration1;
      ImageView lotteryBodyDecoration1 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyDecoration1 == null) {
        break missingId;
      }

      id = R.id.lottery_body_decoration2;
      ImageView lotteryBodyDecoration2 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryBodyDecoration2 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star1;
      ImageView lotteryHeadStar1 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar1 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star2;
      ImageView lotteryHeadStar2 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar2 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star3;
      ImageView lotteryHeadStar3 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar3 == null) {
        break missingId;
      }

      id = R.id.lottery_head_star4;
      ImageView lotteryHeadStar4 = ViewBindings.findChildViewById(rootView, id);
      if (lotteryHeadStar4 == null) {
        break missingId;
      }

      id = R.id.lottery_normal;
      ConstraintLayout lotteryNormal = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormal == null) {
        break missingId;
      }

      id = R.id.lottery_normal_body;
      ConstraintLayout lotteryNormalBody = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalBody == null) {
        break missingId;
      }

      id = R.id.lottery_normal_close;
      ImageView lotteryNormalClose = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalClose == null) {
        break missingId;
      }

      id = R.id.lottery_normal_head;
      ImageView lotteryNormalHead = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalHead == null) {
        break missingId;
      }

      id = R.id.lottery_normal_head_bg;
      ImageView lotteryNormalHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryNormalHeadBg == null) {
        break missingId;
      }

      id = R.id.lottery_prize_grid;
      RecyclerView lotteryPrizeGrid = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeGrid == null) {
        break missingId;
      }

      id = R.id.lottery_prize_title;
      TextView lotteryPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (lotteryPrizeTitle == null) {
        break missingId;
      }

      // The child search never matches rootView itself, so the root is cast rather than found.
      // This cast runs only after every lookup has succeeded, so a root that is not a FrameLayout
      // but has all its children still throws ClassCastException here.
      FrameLayout lotteryRoot = (FrameLayout) rootView;

      return new UyaloLayoutViewLotteryBinding((FrameLayout) rootView, lotteryBodyContent,
          lotteryBodyContentBtmCountDown, lotteryBodyContentBtmDesc, lotteryBodyContentBtmGoodLuck,
          lotteryBodyDecoration1, lotteryBodyDecoration2, lotteryHeadStar1, lotteryHeadStar2,
          lotteryHeadStar3, lotteryHeadStar4, lotteryNormal, lotteryNormalBody, lotteryNormalClose,
          lotteryNormalHead, lotteryNormalHeadBg, lotteryPrizeGrid, lotteryPrizeTitle, lotteryRoot);
    }
    // getResourceName turns the int id into a package:type/entry string. It throws
    // Resources.NotFoundException itself if the id is not among the app's resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is unchecked, so a mismatch between this class and the layout shows up only at
    // runtime, on the first inflate or bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

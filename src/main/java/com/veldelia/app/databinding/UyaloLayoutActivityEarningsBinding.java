/*
 * Gives typed, non-null access to the views of the uyalo_layout_activity_earnings layout, whose
 * root must be a LinearLayout. Either inflate overload builds the view tree and hands its root to
 * bind. bind resolves sixteen child views by id and passes them, with the root, to the private
 * constructor. The fields are final, so a binding always refers to the exact views it was built
 * from, and getRoot returns that root to the caller.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class UyaloLayoutActivityEarningsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final TextView btnTransType;

  @NonNull
  public final TextView earningsAmount;

  @NonNull
  public final ImageView earningsBack;

  @NonNull
  public final TextView earningsTitle;

  @NonNull
  public final Toolbar earningsToolbar;

  @NonNull
  public final TextView earningsWithdraw;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final ImageView imgTransType;

  @NonNull
  public final LinearLayout layoutAmountTitle;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final LinearLayout layoutTransType;

  @NonNull
  public final CollapsingToolbarLayout main3CollapsingToolbarLayout;

  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Only bind calls this constructor, and only after every lookup returned a view, so each public
   * field holds a real view; the arguments are stored as given with no further checks.
   */
  private UyaloLayoutActivityEarningsBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull TextView btnMonth,
      @NonNull TextView btnTransType, @NonNull TextView earningsAmount,
      @NonNull ImageView earningsBack, @NonNull TextView earningsTitle,
      @NonNull Toolbar earningsToolbar, @NonNull TextView earningsWithdraw,
      @NonNull FrameLayout emptyContainer, @NonNull ImageView imgTransType,
      @NonNull LinearLayout layoutAmountTitle, @NonNull LinearLayout layoutMonth,
      @NonNull LinearLayout layoutTransType,
      @NonNull CollapsingToolbarLayout main3CollapsingToolbarLayout,
      @NonNull SwipeMenuRecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnMonth = btnMonth;
    this.btnTransType = btnTransType;
    this.earningsAmount = earningsAmount;
    this.earningsBack = earningsBack;
    this.earningsTitle = earningsTitle;
    this.earningsToolbar = earningsToolbar;
    this.earningsWithdraw = earningsWithdraw;
    this.emptyContainer = emptyContainer;
    this.imgTransType = imgTransType;
    this.layoutAmountTitle = layoutAmountTitle;
    this.layoutMonth = layoutMonth;
    this.layoutTransType = layoutTransType;
    this.main3CollapsingToolbarLayout = main3CollapsingToolbarLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityEarningsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false; the caller must
    // add the returned root to a view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityEarningsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, because with true LayoutInflater returns the parent
    // instead of the new root and bind would search under the wrong view; a given parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_earnings, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it here with addView
    // rather than by the inflater.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every path to a binding runs through bind, so its id checks apply to freshly inflated and
    // already inflated views alike.
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityEarningsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id set.
    int id;
    // Each lookup sets id before searching, and a null result breaks to the code after this block,
    // so id then names the first missing view in this order. Example: if app_bar_layout is found
    // but btn_month is not, id is left at R.id.btn_month and the later checks never run, even if
    // other views are also missing.
    missingId: {
      id = R.id.app_bar_layout;
      // findChildViewById searches the descendants of rootView, not rootView itself; its result is
      // cast to the declared type, so a view with this id but a different class fails with a
      // ClassCastException rather than returning null.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btn_month;
      TextView btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
        break missingId;
      }

      id = R.id.btn_trans_type;
      TextView btnTransType = ViewBindings.findChildViewById(rootView, id);
      if (btnTransType == null) {
        break missingId;
      }

      id = R.id.earnings_amount;
      TextView earningsAmount = ViewBindings.findChildViewById(rootView, id);
      if (earningsAmount == null) {
        break missingId;
      }

      id = R.id.earnings_back;
      ImageView earningsBack = ViewBindings.findChildViewById(rootView, id);
      if (earningsBack == null) {
        break missingId;
      }

      id = R.id.earnings_title;
      TextView earningsTitle = ViewBindings.findChildViewById(rootView, id);
      if (earningsTitle == null) {
        break missingId;
      }

      id = R.id.earnings_toolbar;
      Toolbar earningsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (earningsToolbar == null) {
        break missingId;
      }

      id = R.id.earnings_withdraw;
      TextView earningsWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (earningsWithdraw == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.img_trans_type;
      ImageView imgTransType = ViewBindings.findChildViewById(rootView, id);
      if (imgTransType == null) {
        break missingId;
      }

      id = R.id.layout_amount_title;
      LinearLayout layoutAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutAmountTitle == null) {
        break missingId;
      }

      id = R.id.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_trans_type;
      LinearLayout layoutTransType = ViewBindings.findChildViewById(rootView, id);
      if (layoutTransType == null) {
        break missingId;
      }

      id = R.id.main3_CollapsingToolbarLayout;
      CollapsingToolbarLayout main3CollapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (main3CollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast requires the layout's root to be
      // a LinearLayout, otherwise a ClassCastException is thrown here.
      return new UyaloLayoutActivityEarningsBinding((LinearLayout) rootView, appBarLayout, btnMonth,
          btnTransType, earningsAmount, earningsBack, earningsTitle, earningsToolbar,
          earningsWithdraw, emptyContainer, imgTransType, layoutAmountTitle, layoutMonth,
          layoutTransType, main3CollapsingToolbarLayout, recyclerView, refreshLayout);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in something like id/btn_month rather than a
    // bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException, in line with the @NonNull fields,
    // instead of yielding a binding with null members.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

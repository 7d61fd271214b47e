/*
 * Binds the single LotteryView of the uyalo_layout_panel_lottery_view layout and exposes the root
 * ConstraintLayout both through getRoot and as rootLayout.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.ui.lottery.LotteryView;

public final class UyaloLayoutPanelLotteryViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LotteryView lotteryView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private UyaloLayoutPanelLotteryViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LotteryView lotteryView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.lotteryView = lotteryView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelLotteryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelLotteryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater keeps the root detached so the layout's own root comes back; addView then needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_lottery_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelLotteryViewBinding bind(@NonNull View rootView) {
    // With one required child there is no labeled block, and the ID is used directly in both the
    // lookup and the error message.
    LotteryView lotteryView = ViewBindings.findChildViewById(rootView, R.id.lottery_view);
    if (lotteryView == null) {
      // Reports the full resource name in package:type/entry form, ending in :id/lottery_view.
      String missingId = rootView.getResources().getResourceName(R.id.lottery_view);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root serves as both rootView and rootLayout; another root type throws ClassCastException
    // here.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    return new UyaloLayoutPanelLotteryViewBinding((ConstraintLayout) rootView, lotteryView,
        rootLayout);
  }
}

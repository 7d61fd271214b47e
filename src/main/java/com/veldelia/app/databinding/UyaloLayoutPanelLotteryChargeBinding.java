/*
 * Wraps the uyalo_layout_panel_lottery_charge layout, giving typed access to three image views,
 * three text views and the root ConstraintLayout. Both inflate methods hand the inflated root to
 * bind, which checks the six children by ID in order and throws a NullPointerException naming the
 * first missing one. Only a complete set of views produces a binding, and rootLayout is the root
 * itself, the same object getRoot returns.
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

public final class UyaloLayoutPanelLotteryChargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chance;

  @NonNull
  public final TextView chanceText;

  @NonNull
  public final ImageView chargePlus;

  @NonNull
  public final ImageView coinCharge;

  @NonNull
  public final TextView coinChargeText;

  @NonNull
  public final TextView lotteryChargeOk;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private; every argument comes from bind after its null check.
   */
  private UyaloLayoutPanelLotteryChargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chance, @NonNull TextView chanceText, @NonNull ImageView chargePlus,
      @NonNull ImageView coinCharge, @NonNull TextView coinChargeText,
      @NonNull TextView lotteryChargeOk, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.chance = chance;
    this.chanceText = chanceText;
    this.chargePlus = chargePlus;
    this.coinCharge = coinCharge;
    this.coinChargeText = coinChargeText;
    this.lotteryChargeOk = lotteryChargeOk;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelLotteryChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root's XML layout parameters are not applied until a container
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelLotteryChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the return value as the layout's own root; the
    // parent is then added to by hand, so it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_lottery_charge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelLotteryChargeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each search id takes the next ID, so breaking out leaves the one that failed; with
    // chance and chance_text present but charge_plus missing, id is R.id.charge_plus.
    missingId: {
      id = R.id.chance;
      ImageView chance = ViewBindings.findChildViewById(rootView, id);
      if (chance == null) {
        break missingId;
      }

      id = R.id.chance_text;
      TextView chanceText = ViewBindings.findChildViewById(rootView, id);
      if (chanceText == null) {
        break missingId;
      }

      id = R.id.charge_plus;
      ImageView chargePlus = ViewBindings.findChildViewById(rootView, id);
      if (chargePlus == null) {
        break missingId;
      }

      id = R.id.coin_charge;
      ImageView coinCharge = ViewBindings.findChildViewById(rootView, id);
      if (coinCharge == null) {
        break missingId;
      }

      id = R.id.coin_charge_text;
      TextView coinChargeText = ViewBindings.findChildViewById(rootView, id);
      if (coinChargeText == null) {
        break missingId;
      }

      id = R.id.lottery_charge_ok;
      TextView lotteryChargeOk = ViewBindings.findChildViewById(rootView, id);
      if (lotteryChargeOk == null) {
        break missingId;
      }

      // The root is cast last, after all lookups pass, and the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new UyaloLayoutPanelLotteryChargeBinding((ConstraintLayout) rootView, chance,
          chanceText, chargePlus, coinCharge, coinChargeText, lotteryChargeOk, rootLayout);
    }
    // getResourceName gives the full resource name, so the failure names the view rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

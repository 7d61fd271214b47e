/*
 * Binds the uyalo_layout_view_lottery_float layout to typed fields, under a ConstraintLayout root.
 * Both inflate overloads end in bind. bind resolves each child by id and aborts on the first
 * absent one, naming its resource. The root itself is exposed both through getRoot and through the
 * operationalAcFloat field.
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
import com.veldelia.base.ui.view.FrameAnimationDrawableImageView;

public final class UyaloLayoutViewLotteryFloatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout firstChargeFloat;

  @NonNull
  public final TextView firstChargeFloatCountDown;

  @NonNull
  public final ImageView firstChargeImg;

  @NonNull
  public final ConstraintLayout lotteryFloat;

  /**
   * This is typed as FrameAnimationDrawableImageView, so the view under lottery_float_bg must be
   * that class or a subclass. Otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FrameAnimationDrawableImageView lotteryFloatBg;

  @NonNull
  public final TextView lotteryFloatCountDown;

  @NonNull
  public final ImageView lotteryFloatSlogonText;

  /**
   * This is the same object as rootView, because bind fills both from the one root, so any change
   * made through either field affects the whole layout.
   */
  @NonNull
  public final ConstraintLayout operationalAcFloat;

  private UyaloLayoutViewLotteryFloatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout firstChargeFloat, @NonNull TextView firstChargeFloatCountDown,
      @NonNull ImageView firstChargeImg, @NonNull ConstraintLayout lotteryFloat,
      @NonNull FrameAnimationDrawableImageView lotteryFloatBg,
      @NonNull TextView lotteryFloatCountDown, @NonNull ImageView lotteryFloatSlogonText,
      @NonNull ConstraintLayout operationalAcFloat) {
    this.rootView = rootView;
    this.firstChargeFloat = firstChargeFloat;
    this.firstChargeFloatCountDown = firstChargeFloatCountDown;
    this.firstChargeImg = firstChargeImg;
    this.lotteryFloat = lotteryFloat;
    this.lotteryFloatBg = lotteryFloatBg;
    this.lotteryFloatCountDown = lotteryFloatCountDown;
    this.lotteryFloatSlogonText = lotteryFloatSlogonText;
    this.operationalAcFloat = operationalAcFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewLotteryFloatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewLotteryFloatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens on the next line, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_view_lottery_float, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewLotteryFloatBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      // Each lookup sets id before searching, so id always points at the view that may be missing.
      // The order here decides which id is reported when several are absent.
      id = R.id.first_charge_float;
      ConstraintLayout firstChargeFloat = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeFloat == null) {
        break missingId;
      }

      id = R.id.first_charge_float_count_down;
      TextView firstChargeFloatCountDown = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeFloatCountDown == null) {
        break missingId;
      }

      id = R.id.first_charge_img;
      ImageView firstChargeImg = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeImg == null) {
        break missingId;
      }

      id = R.id.lottery_float;
      ConstraintLayout lotteryFloat = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloat == null) {
        break missingId;
      }

      id = R.id.lottery_float_bg;
      FrameAnimationDrawableImageView lotteryFloatBg = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloatBg == null) {
        break missingId;
      }

      id = R.id.lottery_float_count_down;
      TextView lotteryFloatCountDown = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloatCountDown == null) {
        break missingId;
      }

      id = R.id.lottery_float_slogon_text;
      ImageView lotteryFloatSlogonText = ViewBindings.findChildViewById(rootView, id);
      if (lotteryFloatSlogonText == null) {
        break missingId;
      }

      // The child search does not match the root itself, so the root is cast instead. A root that
      // is not a ConstraintLayout throws ClassCastException here, after all seven lookups have
      // passed.
      ConstraintLayout operationalAcFloat = (ConstraintLayout) rootView;

      return new UyaloLayoutViewLotteryFloatBinding((ConstraintLayout) rootView, firstChargeFloat,
          firstChargeFloatCountDown, firstChargeImg, lotteryFloat, lotteryFloatBg,
          lotteryFloatCountDown, lotteryFloatSlogonText, operationalAcFloat);
    }
    // This runs only after a break. For example, if first_charge_img is absent, id still holds
    // that value and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

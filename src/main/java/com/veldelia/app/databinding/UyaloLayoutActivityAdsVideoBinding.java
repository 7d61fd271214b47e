/*
 * Finds the views of one inflated layout by id once and keeps them in final fields. inflate builds
 * the view tree and passes it to bind, which checks each required id in a fixed order and then
 * builds the holder; getRoot returns the top ConstraintLayout. A missing view ends bind with a
 * NullPointerException that names the absent id.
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

/**
 * Holds the views of the rewarded-video screen (uyalo_layout_activity_ads_video).
 */
public final class UyaloLayoutActivityAdsVideoBinding implements ViewBinding {
  /**
   * bind casts the passed view to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsTitle;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout mainLay;

  private UyaloLayoutActivityAdsVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsTitle, @NonNull ImageView back, @NonNull ConstraintLayout mainLay) {
    this.rootView = rootView;
    this.adsTitle = adsTitle;
    this.back = back;
    this.mainLay = mainLay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityAdsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityAdsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. Attaching during inflate
    // would return the parent rather than the layout root that bind needs.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_ads_video, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityAdsVideoBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, which the lines
    // after the block report.
    missingId: {
      id = R.id.ads_title;
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.main_lay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      return new UyaloLayoutActivityAdsVideoBinding((ConstraintLayout) rootView, adsTitle, back,
          mainLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

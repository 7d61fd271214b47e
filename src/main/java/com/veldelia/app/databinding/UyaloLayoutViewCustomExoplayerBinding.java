/*
 * Binds a custom player-control layout whose FrameLayout root holds pause and play ImageViews, a
 * position TextView, an ExoPlayer DefaultTimeBar and a RelativeLayout. bind looks up the five
 * child IDs in the order the fields are declared. It builds the binding only when all five are
 * found; otherwise it throws, naming the first one missing. The inflate overloads inflate the
 * layout detached, attach it only when asked, and then delegate to bind.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.veldelia.app.R;

public final class UyaloLayoutViewCustomExoplayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * The progress bar has the ExoPlayer UI library's DefaultTimeBar type rather than a platform
   * view, so the layout must declare that exact class or a subclass at exo_progress.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  @NonNull
  public final RelativeLayout leftLay;

  private UyaloLayoutViewCustomExoplayerBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView exoPause, @NonNull ImageView exoPlay, @NonNull TextView exoPosition,
      @NonNull DefaultTimeBar exoProgress, @NonNull RelativeLayout leftLay) {
    this.rootView = rootView;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
    this.leftLay = leftLay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewCustomExoplayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewCustomExoplayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_view_custom_exoplayer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewCustomExoplayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exo_pause;
      ImageView exoPause = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // If the view at exo_progress is not a DefaultTimeBar, this cast throws ClassCastException.
      // That is a different failure from the NullPointerException raised when the ID is missing.
      DefaultTimeBar exoProgress = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      id = R.id.left_lay;
      RelativeLayout leftLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (leftLay == null) {
        break missingId;
      }

      // Only the root is cast to FrameLayout, after all five children are found. If the children
      // exist but the root is of another type, the failure is a ClassCastException here rather
      // than a missing-ID error.
      return new UyaloLayoutViewCustomExoplayerBinding((FrameLayout) rootView, exoPause, exoPlay,
          exoPosition, exoProgress, leftLay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

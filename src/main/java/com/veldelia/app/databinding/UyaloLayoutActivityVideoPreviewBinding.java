/*
 * Inflates the video preview layout and binds its close image, player view and progress bar into
 * public final fields. inflate feeds the new root to bind, which looks the three views up in order
 * and builds the instance only when all are present; otherwise it throws a NullPointerException
 * with the resource name of the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.veldelia.app.R;

public final class UyaloLayoutActivityVideoPreviewBinding implements ViewBinding {
  /**
   * Cast to ConstraintLayout in bind, so the layout's root must be that type or binding fails with
   * a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closed;

  @NonNull
  public final PlayerView mediaPlayerView;

  @NonNull
  public final ContentLoadingProgressBar mediaVideoProgress;

  private UyaloLayoutActivityVideoPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closed, @NonNull PlayerView mediaPlayerView,
      @NonNull ContentLoadingProgressBar mediaVideoProgress) {
    this.rootView = rootView;
    this.closed = closed;
    this.mediaPlayerView = mediaPlayerView;
    this.mediaVideoProgress = mediaVideoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityVideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root rather than parent; the
    // explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_video_preview, parent, false);
    // Requires a non-null parent; passing true with null fails inside addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityVideoPreviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // Lookup order decides the error: if both the player view and the progress bar are missing, id
    // is left at media_player_view, the first to fail.
    missingId: {
      id = R.id.closed;
      ImageView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.media_player_view;
      PlayerView mediaPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaPlayerView == null) {
        break missingId;
      }

      id = R.id.media_video_progress;
      ContentLoadingProgressBar mediaVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (mediaVideoProgress == null) {
        break missingId;
      }

      return new UyaloLayoutActivityVideoPreviewBinding((ConstraintLayout) rootView, closed,
          mediaPlayerView, mediaVideoProgress);
    }
    // Reached only through a break, so id always names a view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

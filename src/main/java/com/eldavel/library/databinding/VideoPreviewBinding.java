/*
 * Wraps the video_preview layout, whose ConstraintLayout root holds a close ImageView, an
 * ExoPlayer PlayerView and a ContentLoadingProgressBar, and exposes those three views as fields.
 * Both inflate overloads end in bind, and a caller holding an already inflated view can call bind
 * directly. bind looks up each child by id and builds the instance only when all three are found.
 */
package com.eldavel.library.databinding;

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

import com.veldelia.app.R;
import com.google.android.exoplayer2.ui.PlayerView;

public final class VideoPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closed;

  @NonNull
  public final PlayerView mediaPlayerView;

  @NonNull
  public final ContentLoadingProgressBar mediaVideoProgress;

  private VideoPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView closed,
      @NonNull PlayerView mediaPlayerView,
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
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root layout params from parent without
    // adding it. The add happens below only on request, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.video_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPreviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in a fixed order: closed, media_player_view, media_video_progress. If both
    // the player view and the progress bar are missing, the error names media_player_view.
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

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new VideoPreviewBinding((ConstraintLayout) rootView, closed, mediaPlayerView,
          mediaVideoProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

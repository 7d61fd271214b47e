/*
 * Wraps an inflated header layout whose root is a ConstraintLayout holding an FCImageView, an
 * ImageView and a VideoView, so callers reach those views through typed final fields instead of
 * repeated lookups. Both inflate overloads lead into bind, which resolves the three child IDs in a
 * fixed order. It builds the instance only when every one is found; otherwise it throws, naming
 * the first ID that was absent. Fields are assigned once in the private constructor.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutViewAppbarHeadviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FCImageView headView;

  @NonNull
  public final ImageView muteView;

  @NonNull
  public final VideoView videoView;

  private UyaloLayoutViewAppbarHeadviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FCImageView headView, @NonNull ImageView muteView, @NonNull VideoView videoView) {
    this.rootView = rootView;
    this.headView = headView;
    this.muteView = muteView;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewAppbarHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewAppbarHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params suited to that parent, while false
    // keeps the new view detached, so the returned View is the layout's own root, which bind
    // requires. Attachment is done explicitly below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uyalo_layout_view_appbar_headview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewAppbarHeadviewBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labelled block with id still holding the ID that was
    // being searched, skipping the constructor call and falling through to the error path.
    missingId: {
      id = R.id.head_view;
      FCImageView headView = (FCImageView) ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.mute_view;
      ImageView muteView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (muteView == null) {
        break missingId;
      }

      id = R.id.video_view;
      VideoView videoView = (VideoView) ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new UyaloLayoutViewAppbarHeadviewBinding((ConstraintLayout) rootView, headView,
          muteView, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

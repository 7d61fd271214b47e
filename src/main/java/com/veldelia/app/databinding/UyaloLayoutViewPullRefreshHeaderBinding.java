/*
 * Binds the pull-to-refresh header layout and its one required FrameAnimationDrawableImageView
 * child; the RelativeLayout root doubles as the itemRoot field. inflate creates the tree and
 * passes it to bind, which resolves that child and throws when it is absent.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.base.ui.view.FrameAnimationDrawableImageView;

public final class UyaloLayoutViewPullRefreshHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, since bind assigns both from the passed root.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  @NonNull
  public final FrameAnimationDrawableImageView loadingAnimation;

  private UyaloLayoutViewPullRefreshHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout itemRoot,
      @NonNull FrameAnimationDrawableImageView loadingAnimation) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewPullRefreshHeaderBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewPullRefreshHeaderBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_view_pull_refresh_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewPullRefreshHeaderBinding bind(@NonNull View rootView) {
    // No lookup is made for itemRoot because the root itself is cast, so a root that is not a
    // RelativeLayout throws ClassCastException here, before loading_animation is searched.
    RelativeLayout itemRoot = (RelativeLayout) rootView;

    FrameAnimationDrawableImageView loadingAnimation = ViewBindings.findChildViewById(rootView, R.id.loading_animation);
    if (loadingAnimation == null) {
      // Only loading_animation can be missing, so its id is used directly for the message instead
      // of a tracked variable.
      String missingId = rootView.getResources().getResourceName(R.id.loading_animation);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new UyaloLayoutViewPullRefreshHeaderBinding((RelativeLayout) rootView, itemRoot,
        loadingAnimation);
  }
}

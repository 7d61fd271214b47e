/*
 * Wraps the inflated private-chat layout with typed references to its ConstraintLayout root and
 * seven children: a Toolbar, an AdsBannerView, a FrameLayout, two image views and two text views.
 * Both inflate overloads hand the new view to bind. bind looks up each child by id in a fixed
 * order and builds the holder only if every one is found. The first absent id stops binding with
 * an exception that names it.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.ui.AdsBannerView;

public final class UyaloLayoutActivityPrivateChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdsBannerView bannerView;

  @NonNull
  public final ImageView commonToolbarLeft;

  @NonNull
  public final ImageView commonToolbarRightView;

  @NonNull
  public final TextView commonToolbarTitle;

  @NonNull
  public final FrameLayout frame;

  @NonNull
  public final TextView onlineStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind supplies every argument only after its lookups succeed, so no field is ever
   * null.
   */
  private UyaloLayoutActivityPrivateChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdsBannerView bannerView, @NonNull ImageView commonToolbarLeft,
      @NonNull ImageView commonToolbarRightView, @NonNull TextView commonToolbarTitle,
      @NonNull FrameLayout frame, @NonNull TextView onlineStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.commonToolbarLeft = commonToolbarLeft;
    this.commonToolbarRightView = commonToolbarRightView;
    this.commonToolbarTitle = commonToolbarTitle;
    this.frame = frame;
    this.onlineStatus = onlineStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no parent layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityPrivateChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs. A
    // non-null parent only lends layout params until addView below attaches the root, and that
    // call needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_private_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityPrivateChatBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The seven lookups run in declaration order. If banner_view exists but common_toolbar_left
      // does not, the block is left with id set to common_toolbar_left, and nothing after it is
      // looked up.
      id = R.id.banner_view;
      AdsBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.common_toolbar_left;
      ImageView commonToolbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarLeft == null) {
        break missingId;
      }

      id = R.id.common_toolbar_right_view;
      ImageView commonToolbarRightView = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarRightView == null) {
        break missingId;
      }

      id = R.id.common_toolbar_title;
      TextView commonToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarTitle == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.online_status;
      TextView onlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (onlineStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every lookup succeeded. The cast to ConstraintLayout assumes the layout's root type and
      // throws ClassCastException for any other root.
      return new UyaloLayoutActivityPrivateChatBinding((ConstraintLayout) rootView, bannerView,
          commonToolbarLeft, commonToolbarRightView, commonToolbarTitle, frame, onlineStatus,
          toolbar);
    }
    // Turns the id left by the break into its resource name, so the NullPointerException message
    // says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

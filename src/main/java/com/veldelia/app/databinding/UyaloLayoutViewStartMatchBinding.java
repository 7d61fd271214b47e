/*
 * Binds the start-match layout under a ConstraintLayout root. Its children are four ImageViews
 * named animationView through animationView3, an avatar FrameLayout, a lightning ImageView, a
 * ProgressBar and a match info TextView. inflate creates uyalo_layout_view_start_match and passes
 * it to bind, which resolves the eight children one after another. bind builds the instance only
 * when every child is present. The fields are final and set once in the private constructor, so
 * callers can rely on them for the life of the binding.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewStartMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * animationView and the numbered animationView1 to animationView3 are four separate views,
   * matched to animation_view and animation_view_1 to animation_view_3.
   */
  @NonNull
  public final ImageView animationView;

  @NonNull
  public final ImageView animationView1;

  @NonNull
  public final ImageView animationView2;

  @NonNull
  public final ImageView animationView3;

  @NonNull
  public final FrameLayout avatarLayout;

  @NonNull
  public final ImageView lightning;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView matchInfo;

  private UyaloLayoutViewStartMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView, @NonNull ImageView animationView1,
      @NonNull ImageView animationView2, @NonNull ImageView animationView3,
      @NonNull FrameLayout avatarLayout, @NonNull ImageView lightning,
      @NonNull ProgressBar loadingProgress, @NonNull TextView matchInfo) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.avatarLayout = avatarLayout;
    this.lightning = lightning;
    this.loadingProgress = loadingProgress;
    this.matchInfo = matchInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewStartMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflate; the returned root is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewStartMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation, so the inflater always returns this layout's root, which
    // bind expects; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uyalo_layout_view_start_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewStartMatchBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // The eight lookups run in constructor-argument order, and the first null breaks out with id
    // naming that view, so later views are not searched. For example, if avatar_layout is missing,
    // the four animation views are found and id becomes R.id.avatar_layout. lightning,
    // loading_progress and match_info are then never looked up.
    missingId: {
      id = R.id.animation_view;
      ImageView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.animation_view_1;
      ImageView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view_2;
      ImageView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.animation_view_3;
      ImageView animationView3 = ViewBindings.findChildViewById(rootView, id);
      if (animationView3 == null) {
        break missingId;
      }

      id = R.id.avatar_layout;
      FrameLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.lightning;
      ImageView lightning = ViewBindings.findChildViewById(rootView, id);
      if (lightning == null) {
        break missingId;
      }

      id = R.id.loading_progress;
      ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
      if (loadingProgress == null) {
        break missingId;
      }

      id = R.id.match_info;
      TextView matchInfo = ViewBindings.findChildViewById(rootView, id);
      if (matchInfo == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; casting the root throws ClassCastException
      // if it is not a ConstraintLayout.
      return new UyaloLayoutViewStartMatchBinding((ConstraintLayout) rootView, animationView,
          animationView1, animationView2, animationView3, avatarLayout, lightning, loadingProgress,
          matchInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

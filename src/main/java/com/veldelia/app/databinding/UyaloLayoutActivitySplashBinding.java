/*
 * Binds the splash layout, which needs only one child view, the image with id imageView. bind
 * checks for it and throws with its resource name if it is absent. The root ConstraintLayout is
 * stored twice, privately for getRoot and in the public rootView field.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutActivitySplashBinding implements ViewBinding {
  /**
   * Same instance as the public rootView field; getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ConstraintLayout rootView;

  private UyaloLayoutActivitySplashBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageView, @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UyaloLayoutActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root, not the parent, reaches bind; addView below attaches it
    // when asked and needs a non-null parent then.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast happens only after imageView was found, so a wrong root type surfaces as
      // ClassCastException rather than the missing-id error.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new UyaloLayoutActivitySplashBinding((ConstraintLayout) rootView, imageView,
          rootView_);
    }
    // Reachable only when imageView is missing, so id here is always R.id.imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

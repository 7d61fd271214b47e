/*
 * Inflates or wraps the uyalo_layout_activity_phone_call layout and exposes its ConstraintLayout
 * root both through getRoot and as the public phoneRoot field. bind looks up no ids, so it cannot
 * fail on a missing view; it fails only on a null root or a root that is not a ConstraintLayout.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veldelia.app.R;

public final class UyaloLayoutActivityPhoneCallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout phoneRoot;

  private UyaloLayoutActivityPhoneCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout phoneRoot) {
    this.rootView = rootView;
    this.phoneRoot = phoneRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityPhoneCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityPhoneCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_activity_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityPhoneCallBinding bind(@NonNull View rootView) {
    // With no lookups to fail, this null check and the casts below are the only checks; a null
    // root throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both arguments are the same view, so phoneRoot and getRoot() always return one object; a
    // root of another type throws ClassCastException here.
    return new UyaloLayoutActivityPhoneCallBinding((ConstraintLayout) rootView,
         (ConstraintLayout) rootView);
  }
}

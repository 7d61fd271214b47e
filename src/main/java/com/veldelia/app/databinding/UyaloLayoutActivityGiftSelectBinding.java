/*
 * Wraps the gift-select layout, which binds no child views, in a holder that keeps only its
 * ConstraintLayout root. Both inflate overloads create the tree from the layout resource and end
 * in bind, which performs a null check and a cast but no id lookups.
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

public final class UyaloLayoutActivityGiftSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UyaloLayoutActivityGiftSelectBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityGiftSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityGiftSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so it returns the layout's root. Only when
    // attachToParent is set does addView put that root into parent.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_gift_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityGiftSelectBinding bind(@NonNull View rootView) {
    // A null root fails here with the message rootView, before the cast below could fail.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UyaloLayoutActivityGiftSelectBinding((ConstraintLayout) rootView);
  }
}

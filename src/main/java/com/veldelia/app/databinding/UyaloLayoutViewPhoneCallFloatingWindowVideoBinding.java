/*
 * Wraps the root and three required children of the floating-window video call layout in typed,
 * final fields. Both inflate overloads create the view tree and pass it to bind. bind looks up
 * each child by id in a fixed order and either returns a complete instance or throws on the first
 * child it cannot find.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewPhoneCallFloatingWindowVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeFloat;

  @NonNull
  public final FrameLayout floatItemRoot;

  @NonNull
  public final ConstraintLayout mask;

  private UyaloLayoutViewPhoneCallFloatingWindowVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeFloat, @NonNull FrameLayout floatItemRoot,
      @NonNull ConstraintLayout mask) {
    this.rootView = rootView;
    this.closeFloat = closeFloat;
    this.floatItemRoot = floatItemRoot;
    this.mask = mask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewPhoneCallFloatingWindowVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewPhoneCallFloatingWindowVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by hand below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uyalo_layout_view_phone_call_floating_window_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewPhoneCallFloatingWindowVideoBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.close_float;
      ImageView closeFloat = ViewBindings.findChildViewById(rootView, id);
      if (closeFloat == null) {
        break missingId;
      }

      id = R.id.float_item_root;
      FrameLayout floatItemRoot = ViewBindings.findChildViewById(rootView, id);
      if (floatItemRoot == null) {
        break missingId;
      }

      id = R.id.mask;
      ConstraintLayout mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UyaloLayoutViewPhoneCallFloatingWindowVideoBinding((ConstraintLayout) rootView,
          closeFloat, floatItemRoot, mask);
    }
    // If close_float and float_item_root are found but mask is not, id is still R.id.mask, so the
    // message names mask.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

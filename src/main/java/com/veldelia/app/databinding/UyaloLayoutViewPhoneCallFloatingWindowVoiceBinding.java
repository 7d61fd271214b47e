/*
 * Binds the voice variant of the floating call window: the root plus a close image, a frame
 * container and a mask, each required. inflate creates the views from
 * uyalo_layout_view_phone_call_floating_window_voice and defers to bind. bind checks close_float,
 * float_item_root and mask in that order and stops with a NullPointerException at the first one
 * that is absent.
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

public final class UyaloLayoutViewPhoneCallFloatingWindowVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeFloat;

  @NonNull
  public final FrameLayout floatItemRoot;

  @NonNull
  public final ConstraintLayout mask;

  private UyaloLayoutViewPhoneCallFloatingWindowVoiceBinding(@NonNull ConstraintLayout rootView,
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
  public static UyaloLayoutViewPhoneCallFloatingWindowVoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent; the caller must add the root to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewPhoneCallFloatingWindowVoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater give the root layout params for
    // that parent without adding it; addView then runs only on request and needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.uyalo_layout_view_phone_call_floating_window_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewPhoneCallFloatingWindowVoiceBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and landing on
    // the throw below with id set to the failing view.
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

      return new UyaloLayoutViewPhoneCallFloatingWindowVoiceBinding((ConstraintLayout) rootView,
          closeFloat, floatItemRoot, mask);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

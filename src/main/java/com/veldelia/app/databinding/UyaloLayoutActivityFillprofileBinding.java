/*
 * Binds the fill-profile layout to typed view references. inflate builds the view tree from the
 * layout resource and hands it to bind. bind looks up the one required FrameLayout child and wraps
 * it, with the ConstraintLayout root, in an immutable holder. Both entry points end in bind, so
 * the missing-view check runs whether the tree is new or already exists.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutActivityFillprofileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout mainContainer;

  private UyaloLayoutActivityFillprofileBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout mainContainer) {
    this.rootView = rootView;
    this.mainContainer = mainContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityFillprofileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityFillprofileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the new root gets layout params that suit it. The inflater is told
    // not to attach, so it returns the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_fillprofile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityFillprofileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.main_container;
      FrameLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      return new UyaloLayoutActivityFillprofileBinding((ConstraintLayout) rootView, mainContainer);
    }
    // A missing child becomes a NullPointerException whose message carries the full resource name,
    // of the form com.veldelia.app:id/main_container, instead of a holder with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

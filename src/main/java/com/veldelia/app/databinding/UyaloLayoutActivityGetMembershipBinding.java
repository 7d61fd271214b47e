/*
 * Wraps the get-membership layout, which exposes no child views by id, so the holder keeps only
 * its ConstraintLayout root. inflate builds the tree from the layout resource and ends in bind,
 * which does no lookups and so never reports a missing view.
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

public final class UyaloLayoutActivityGetMembershipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private UyaloLayoutActivityGetMembershipBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityGetMembershipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityGetMembershipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so the inflater returns this layout's root, not parent,
    // for bind to cast.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_get_membership, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityGetMembershipBinding bind(@NonNull View rootView) {
    // Only a null root is rejected here, with the message rootView. A non-null view of another
    // type instead fails with ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new UyaloLayoutActivityGetMembershipBinding((ConstraintLayout) rootView);
  }
}

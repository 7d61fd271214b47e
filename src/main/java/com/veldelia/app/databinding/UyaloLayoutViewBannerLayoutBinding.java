/*
 * Gives typed access to a banner layout whose ConstraintLayout root contains an FCImageView. Both
 * inflate overloads inflate the layout detached, attach it to the parent only on request, and then
 * hand the root to bind. bind looks up the single required child and builds the binding from it
 * and the root. If the child is missing, it throws NullPointerException with the full resource
 * name of that ID.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutViewBannerLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FCImageView imageView;

  @NonNull
  public final ConstraintLayout rootLayout;

  private UyaloLayoutViewBannerLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FCImageView imageView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewBannerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_view_banner_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewBannerLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_view;
      // The cast assumes the view with this ID is an FCImageView; a view of another type fails
      // here with ClassCastException rather than through the missing-ID path.
      FCImageView imageView = (FCImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // rootLayout is the root itself rather than a separate child, so rootLayout, the private
      // rootView field and getRoot all refer to one ConstraintLayout object. A root of any other
      // type makes this cast throw ClassCastException.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new UyaloLayoutViewBannerLayoutBinding((ConstraintLayout) rootView, imageView,
          rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

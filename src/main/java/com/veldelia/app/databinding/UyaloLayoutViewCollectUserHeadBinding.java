/*
 * Binds a user-avatar layout whose ConstraintLayout root holds an FCHeadImageView. Inflation
 * happens detached, with optional explicit attachment to the parent, and then bind finds the
 * avatar child by ID. If the child is absent, bind throws NullPointerException naming the ID's
 * resource name. Otherwise the root is stored twice: once in the private field that getRoot
 * returns and once in the public rootView field.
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
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutViewCollectUserHeadBinding implements ViewBinding {
  /**
   * getRoot returns this private field, while the public rootView field below holds the same
   * ConstraintLayout instance. The names here are the reverse of the pattern used by the other
   * bindings.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FCHeadImageView headView;

  @NonNull
  public final ConstraintLayout rootView;

  private UyaloLayoutViewCollectUserHeadBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FCHeadImageView headView, @NonNull ConstraintLayout rootView) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UyaloLayoutViewCollectUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewCollectUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_view_collect_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewCollectUserHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.head_view;
      FCHeadImageView headView = (FCHeadImageView) ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      // Here the root is cast to ConstraintLayout a second time for the public rootView field.
      // Both casts yield the same object, so no extra lookup takes place.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new UyaloLayoutViewCollectUserHeadBinding((ConstraintLayout) rootView, headView,
          rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

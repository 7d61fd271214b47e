/*
 * Binds the uyalo_layout_panel_common layout, whose root ConstraintLayout has its own
 * outmost_container field next to a LinearLayout, a FrameLayout and an ImageView. inflate creates
 * the tree and passes its root to bind. bind looks up the three descendant IDs and takes the
 * container field from the root itself. The first ID not found aborts the bind with a
 * NullPointerException that names it.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutPanelCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout customContent;

  /**
   * The same object as rootView and getRoot(). It is taken from the root rather than looked up
   * because findChildViewById searches only descendants and would not find the root's own ID.
   */
  @NonNull
  public final ConstraintLayout outmostContainer;

  @NonNull
  public final ImageView topHandle;

  private UyaloLayoutPanelCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentContainer, @NonNull FrameLayout customContent,
      @NonNull ConstraintLayout outmostContainer, @NonNull ImageView topHandle) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.customContent = customContent;
    this.outmostContainer = outmostContainer;
    this.topHandle = topHandle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the returned view the layout root instead of the parent, which bind needs for
    // its root cast; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelCommonBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being checked so that a break leaves the missing one for the message. The
    // outmost container is never looked up, so it can never be the reported ID.
    missingId: {
      id = R.id.content_container;
      LinearLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.custom_content;
      FrameLayout customContent = ViewBindings.findChildViewById(rootView, id);
      if (customContent == null) {
        break missingId;
      }

      // No null check is needed, since a cast cannot produce null. A root that is not a
      // ConstraintLayout throws ClassCastException here, before top_handle is checked.
      ConstraintLayout outmostContainer = (ConstraintLayout) rootView;

      id = R.id.top_handle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      // The root cast repeats the one above, so rootView and outmostContainer end up holding the
      // same reference.
      return new UyaloLayoutPanelCommonBinding((ConstraintLayout) rootView, contentContainer,
          customContent, outmostContainer, topHandle);
    }
    // For example, if top_handle is absent, the message ends in id/top_handle even though the
    // other views were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

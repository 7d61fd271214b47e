/*
 * Binds the uyalo_layout_panel_common_center layout, which exposes the same four fields as
 * UyaloLayoutPanelCommonBinding but comes from its own layout resource. inflate builds the tree
 * and hands its root to bind. bind finds content_container, custom_content and top_handle among
 * the root's descendants and uses the root itself as the outmost container. If one of the three
 * lookups fails, bind throws a NullPointerException naming that ID.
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

public final class UyaloLayoutPanelCommonCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentContainer;

  @NonNull
  public final FrameLayout customContent;

  /**
   * Refers to the root itself, identical to what getRoot returns; it is not searched for, because
   * the lookup helper skips the root.
   */
  @NonNull
  public final ConstraintLayout outmostContainer;

  @NonNull
  public final ImageView topHandle;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null.
   */
  private UyaloLayoutPanelCommonCenterBinding(@NonNull ConstraintLayout rootView,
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
  public static UyaloLayoutPanelCommonCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelCommonCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, not the parent, so bind's cast to
    // ConstraintLayout targets the right view.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_common_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelCommonCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id holds the ID checked last. A break carries it to the message below, and no later ID is
    // examined after the first failure.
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

      // Cannot be null, so there is no break. The cast throws ClassCastException if the root is
      // not a ConstraintLayout, ahead of the top_handle lookup.
      ConstraintLayout outmostContainer = (ConstraintLayout) rootView;

      id = R.id.top_handle;
      ImageView topHandle = ViewBindings.findChildViewById(rootView, id);
      if (topHandle == null) {
        break missingId;
      }

      // Both rootView and outmostContainer receive the same root reference.
      return new UyaloLayoutPanelCommonCenterBinding((ConstraintLayout) rootView, contentContainer,
          customContent, outmostContainer, topHandle);
    }
    // The message uses the resource name, for example one ending in id/custom_content when that
    // view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

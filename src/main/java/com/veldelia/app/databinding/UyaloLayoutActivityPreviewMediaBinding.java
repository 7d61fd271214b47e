/*
 * Wraps the inflated media-preview layout with typed references to its ConstraintLayout root and
 * four children, one of them a pager from the multi-image-selector library. Inflating through
 * either overload funnels into bind, which resolves every child by id. It builds the holder only
 * when none is missing, and otherwise throws with the missing id's name.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

import me.nereo.multi_image_selector.view.MISScrollViewPager;

public final class UyaloLayoutActivityPreviewMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backEvent;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final MISScrollViewPager viewpager;

  /**
   * Only bind calls this, after confirming that each view exists.
   */
  private UyaloLayoutActivityPreviewMediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backEvent, @NonNull ConstraintLayout titleLayout,
      @NonNull TextView titleView, @NonNull MISScrollViewPager viewpager) {
    this.rootView = rootView;
    this.backEvent = backEvent;
    this.titleLayout = titleLayout;
    this.titleView = titleView;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityPreviewMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so that the returned view is this layout's root. When attachToParent is
    // true, parent must be non-null, because it is attached with addView next.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_preview_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityPreviewMediaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checked in the order back_event, title_layout, title_view, viewpager. If title_view is
      // missing, the first two lookups succeed and id holds title_view on exit.
      id = R.id.back_event;
      ImageView backEvent = ViewBindings.findChildViewById(rootView, id);
      if (backEvent == null) {
        break missingId;
      }

      id = R.id.title_layout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.viewpager;
      MISScrollViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree whose root is another type
      // throws ClassCastException.
      return new UyaloLayoutActivityPreviewMediaBinding((ConstraintLayout) rootView, backEvent,
          titleLayout, titleView, viewpager);
    }
    // id still holds the failed lookup's id here; the exception is a NullPointerException carrying
    // that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

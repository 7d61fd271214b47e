/*
 * Inflates the ad award dialog layout and binds its description, guideline, image and two text
 * views into public final fields under a FrameLayout root. inflate hands the new root to bind,
 * which checks all five views in a fixed order; the constructor runs only after every lookup
 * succeeds, otherwise the first missing id is reported in a NullPointerException.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutDialogAdsAwardBinding implements ViewBinding {
  /**
   * bind casts to FrameLayout, so the layout root must be that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView desc;

  /**
   * Looked up like the visible views, so the layout must declare a guideline with this id or
   * binding fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView takeItView;

  @NonNull
  public final TextView title;

  private UyaloLayoutDialogAdsAwardBinding(@NonNull FrameLayout rootView, @NonNull TextView desc,
      @NonNull Guideline guideline, @NonNull ImageView imageView, @NonNull TextView takeItView,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.guideline = guideline;
    this.imageView = imageView;
    this.takeItView = takeItView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogAdsAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogAdsAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated layout, not parent, is what bind receives.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_ads_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogAdsAwardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // The first failed lookup breaks out with id set; for example a layout lacking take_it_view
    // but having the earlier three fails with that name even if title is also absent.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.take_it_view;
      TextView takeItView = ViewBindings.findChildViewById(rootView, id);
      if (takeItView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UyaloLayoutDialogAdsAwardBinding((FrameLayout) rootView, desc, guideline,
          imageView, takeItView, title);
    }
    // Builds the message from the resource name so the missing view is readable in the stack
    // trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

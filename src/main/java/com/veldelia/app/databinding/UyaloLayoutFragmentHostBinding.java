/*
 * Holds typed references to the root ConstraintLayout of the fragment host layout and to eight
 * child views under it: three TextViews, two LinearLayouts, a RecyclerView, a nested
 * ConstraintLayout and a ViewPager2. Both inflate overloads build the view tree and pass it to
 * bind. Bind looks up each child by id and calls the private constructor only once all eight are
 * found, so every public field of an instance is non-null.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veldelia.app.R;

public final class UyaloLayoutFragmentHostBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView discoverView;

  @NonNull
  public final TextView followingView;

  @NonNull
  public final LinearLayout indicator;

  @NonNull
  public final RecyclerView regionContent;

  @NonNull
  public final ConstraintLayout regionGroup;

  @NonNull
  public final LinearLayout regionLay;

  @NonNull
  public final TextView regionTitle;

  @NonNull
  public final ViewPager2 viewPager;

  private UyaloLayoutFragmentHostBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView discoverView, @NonNull TextView followingView,
      @NonNull LinearLayout indicator, @NonNull RecyclerView regionContent,
      @NonNull ConstraintLayout regionGroup, @NonNull LinearLayout regionLay,
      @NonNull TextView regionTitle, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.discoverView = discoverView;
    this.followingView = followingView;
    this.indicator = indicator;
    this.regionContent = regionContent;
    this.regionGroup = regionGroup;
    this.regionLay = regionLay;
    this.regionTitle = regionTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutFragmentHostBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's own layout params are not applied and the view stays
    // unattached until the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attach, so it returns the new root rather than the
    // parent, while a non-null parent still supplies layout params. When attachToParent is true,
    // addView does the attaching, which needs a non-null parent or it throws NullPointerException.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_host, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentHostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // failed. For example, if region_group is absent, the first four lookups succeed, id becomes
    // R.id.region_group, and the break skips the return. The exception message then ends with a
    // name of the form package:id/region_group.
    missingId: {
      id = R.id.discover_view;
      TextView discoverView = ViewBindings.findChildViewById(rootView, id);
      if (discoverView == null) {
        break missingId;
      }

      id = R.id.following_view;
      TextView followingView = ViewBindings.findChildViewById(rootView, id);
      if (followingView == null) {
        break missingId;
      }

      id = R.id.indicator;
      LinearLayout indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.region_content;
      RecyclerView regionContent = ViewBindings.findChildViewById(rootView, id);
      if (regionContent == null) {
        break missingId;
      }

      id = R.id.region_group;
      ConstraintLayout regionGroup = ViewBindings.findChildViewById(rootView, id);
      if (regionGroup == null) {
        break missingId;
      }

      id = R.id.region_lay;
      LinearLayout regionLay = ViewBindings.findChildViewById(rootView, id);
      if (regionLay == null) {
        break missingId;
      }

      id = R.id.region_title;
      TextView regionTitle = ViewBindings.findChildViewById(rootView, id);
      if (regionTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout,
      // and it runs only after all eight lookups succeed.
      return new UyaloLayoutFragmentHostBinding((ConstraintLayout) rootView, discoverView,
          followingView, indicator, regionContent, regionGroup, regionLay, regionTitle, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

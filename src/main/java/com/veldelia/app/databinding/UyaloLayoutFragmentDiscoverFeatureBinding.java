/*
 * Binds the discover feature layout, whose root is a FrameLayout, to eight typed child views.
 * These are an AppBarLayout, a MagicIndicator, two LinearLayouts, a SmartRefreshLayout with a
 * MaterialHeader, a ViewPager2 and a ViewPager. inflate builds the tree from
 * R.layout.uyalo_layout_fragment_discover_feature and passes the root to bind. bind resolves each
 * id in turn, and either builds the instance or throws naming the first id it could not find. Here
 * bannerLayout is a LinearLayout, whereas the discover binding types it as a ConstraintLayout.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class UyaloLayoutFragmentDiscoverFeatureBinding implements ViewBinding {
  /**
   * Typed as FrameLayout, so getRoot returns that type instead of a plain View.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MagicIndicator anchorRegionList;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout bannerLayout;

  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * regionAnchorViewPager is a ViewPager2 while viewPager is a ViewPager. Each id must hold the
   * matching widget class in the layout.
   */
  @NonNull
  public final ViewPager2 regionAnchorViewPager;

  @NonNull
  public final ViewPager viewPager;

  private UyaloLayoutFragmentDiscoverFeatureBinding(@NonNull FrameLayout rootView,
      @NonNull MagicIndicator anchorRegionList, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout bannerLayout, @NonNull MaterialHeader header,
      @NonNull LinearLayout indicatorContainer, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ViewPager2 regionAnchorViewPager, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.anchorRegionList = anchorRegionList;
    this.appBarLayout = appBarLayout;
    this.bannerLayout = bannerLayout;
    this.header = header;
    this.indicatorContainer = indicatorContainer;
    this.refreshLayout = refreshLayout;
    this.regionAnchorViewPager = regionAnchorViewPager;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutFragmentDiscoverFeatureBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, leaving the root detached and without layout
    // params from its XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentDiscoverFeatureBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attachment is left to addView, so the returned
    // view is always this layout's root.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_discover_feature, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentDiscoverFeatureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.anchor_region_list;
      // MagicIndicator comes first in field order, so its id is reported ahead of any later miss.
      MagicIndicator anchorRegionList = ViewBindings.findChildViewById(rootView, id);
      if (anchorRegionList == null) {
        break missingId;
      }

      id = R.id.app_bar_layout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.banner_layout;
      LinearLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.header;
      MaterialHeader header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      LinearLayout indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.region_anchor_view_pager;
      // Assigning to a ViewPager2 local checks the found view's class. A plain ViewPager under
      // this id would throw ClassCastException here.
      ViewPager2 regionAnchorViewPager = ViewBindings.findChildViewById(rootView, id);
      if (regionAnchorViewPager == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all eight lookups pass.
      return new UyaloLayoutFragmentDiscoverFeatureBinding((FrameLayout) rootView, anchorRegionList,
          appBarLayout, bannerLayout, header, indicatorContainer, refreshLayout,
          regionAnchorViewPager, viewPager);
    }
    // For example, a layout lacking app_bar_layout fails with a message ending in that id's
    // resource name, in the form package:id/app_bar_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

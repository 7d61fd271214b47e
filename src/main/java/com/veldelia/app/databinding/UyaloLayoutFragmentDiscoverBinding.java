/*
 * Binds the discover screen layout to typed fields. inflate builds the view tree from
 * R.layout.uyalo_layout_fragment_discover and hands its root to bind. bind looks up ten child
 * views by id and passes them, with the root cast to ConstraintLayout, to the private constructor.
 * Callers that already hold an inflated root can call bind directly. Any absent id stops
 * construction with a NullPointerException naming that id, so every public field is non-null once
 * an instance exists.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;

public final class UyaloLayoutFragmentDiscoverBinding implements ViewBinding {
  /**
   * Kept private, so callers reach the root only through getRoot from the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bannerLayout;

  @NonNull
  public final TextView canVipBtn;

  @NonNull
  public final ConstraintLayout canVipLay;

  @NonNull
  public final TextView canVipText;

  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * The view found under id header must be a MaterialHeader or a subclass, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final MaterialHeader header;

  @NonNull
  public final LinearLayout indicatorContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Reached only from bind after every lookup has succeeded, so each argument is a non-null view
   * from the same inflated tree.
   */
  private UyaloLayoutFragmentDiscoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bannerLayout, @NonNull TextView canVipBtn,
      @NonNull ConstraintLayout canVipLay, @NonNull TextView canVipText,
      @NonNull FrameLayout emptyContainer, @NonNull MaterialHeader header,
      @NonNull LinearLayout indicatorContainer, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.bannerLayout = bannerLayout;
    this.canVipBtn = canVipBtn;
    this.canVipLay = canVipLay;
    this.canVipText = canVipText;
    this.emptyContainer = emptyContainer;
    this.header = header;
    this.indicatorContainer = indicatorContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout attributes are not turned into layout params, and the
    // view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only to supply layout params, with attachment off. Inflating with
    // attachment on would return the parent, not this layout's root, and bind would then look in
    // the wrong view.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_discover, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentDiscoverBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: success returns from inside it, and a break jumps past it, so the code after
    // the block runs only when a view is missing.
    missingId: {
      id = R.id.banner_layout;
      // Lookups run in field order, and only the first miss is reported. If both banner_layout and
      // view_pager are absent, the message names banner_layout.
      ConstraintLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (bannerLayout == null) {
        break missingId;
      }

      id = R.id.can_vip_btn;
      TextView canVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (canVipBtn == null) {
        break missingId;
      }

      id = R.id.can_vip_lay;
      ConstraintLayout canVipLay = ViewBindings.findChildViewById(rootView, id);
      if (canVipLay == null) {
        break missingId;
      }

      id = R.id.can_vip_text;
      TextView canVipText = ViewBindings.findChildViewById(rootView, id);
      if (canVipText == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast only after all ten children are found, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new UyaloLayoutFragmentDiscoverBinding((ConstraintLayout) rootView, bannerLayout,
          canVipBtn, canVipLay, canVipText, emptyContainer, header, indicatorContainer,
          recyclerView, refreshLayout, viewPager);
    }
    // Turns the int id back into its full resource name, so the message names the view rather than
    // showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

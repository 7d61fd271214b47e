/*
 * Gives typed access to the views of the region list layout, including a RecyclerView, a
 * SortSlideBar, an empty-state container and toolbar views. inflate builds the view tree and
 * delegates to bind, which looks up eight ids in order and throws with the name of the first
 * missing one. A returned instance therefore has every public field non-null, and callers read the
 * views from the fields instead of searching again.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.SortSlideBar;

public final class UyaloLayoutActivityRegionListBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final SortSlideBar regionBar;

  @NonNull
  public final RecyclerView regionList;

  @NonNull
  public final TextView rightBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final View toolbarDivLine;

  private UyaloLayoutActivityRegionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout emptyContainer,
      @NonNull SortSlideBar regionBar, @NonNull RecyclerView regionList,
      @NonNull TextView rightBtn, @NonNull TextView title, @NonNull Toolbar toolbar,
      @NonNull View toolbarDivLine) {
    this.rootView = rootView;
    this.back = back;
    this.emptyContainer = emptyContainer;
    this.regionBar = regionBar;
    this.regionList = regionList;
    this.rightBtn = rightBtn;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarDivLine = toolbarDivLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityRegionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent; the root is not attached anywhere, so the caller is
    // responsible for adding getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityRegionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to derive layout params; attach stays false so the returned View is
    // the layout root itself, which bind expects.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_region_list, parent, false);
    // When attachToParent is true a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityRegionListBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up so the failure path knows which lookup broke out of
    // the block.
    int id;
    missingId: {
      // Lookups run in this fixed order and the first null ends the block, so only one missing id
      // is reported even if several are absent.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.region_bar;
      SortSlideBar regionBar = ViewBindings.findChildViewById(rootView, id);
      if (regionBar == null) {
        break missingId;
      }

      id = R.id.region_list;
      RecyclerView regionList = ViewBindings.findChildViewById(rootView, id);
      if (regionList == null) {
        break missingId;
      }

      id = R.id.right_btn;
      TextView rightBtn = ViewBindings.findChildViewById(rootView, id);
      if (rightBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_div_line;
      View toolbarDivLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivLine == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UyaloLayoutActivityRegionListBinding((ConstraintLayout) rootView, back,
          emptyContainer, regionBar, regionList, rightBtn, title, toolbar, toolbarDivLine);
    }
    // Converts the numeric id into its package, type and entry name so the exception names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

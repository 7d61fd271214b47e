/*
 * Keeps the back button, empty container, list, pull-to-refresh wrapper and title of one layout in
 * final fields, found once by id. inflate turns the layout resource into views and hands the root
 * to bind. bind looks up each id in order and calls the private constructor only when all five
 * exist, so every field is non-null. The first absent id stops bind with a NullPointerException.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;

/**
 * Holds the views of the featured collection screen (uyalo_layout_activity_anchor_speciality_collect).
 */
public final class UyaloLayoutActivityAnchorSpecialityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView title;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private UyaloLayoutActivityAnchorSpecialityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull FrameLayout emptyContainer,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.emptyContainer = emptyContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityAnchorSpecialityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout_ attributes are not turned into layout params, and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityAnchorSpecialityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attach is false lets it supply layout params without adding the
    // view yet.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_anchor_speciality_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityAnchorSpecialityCollectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; a null result breaks out here with id set to the view that was
    // absent.
    missingId: {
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

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This id is spelled refreshLayout, unlike the snake_case ids around it, so a rename in the
      // layout must be matched here.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UyaloLayoutActivityAnchorSpecialityCollectBinding((ConstraintLayout) rootView,
          back, emptyContainer, recyclerView, refreshLayout, title);
    }
    // getResourceName gives the full name, for example com.veldelia.app:id/title when the title
    // lookup failed, and that name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

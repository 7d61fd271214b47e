/*
 * Finds the back button, blocking list and refresh wrapper of the block list layout once by id and
 * keeps them in final fields. inflate produces the view tree and hands it to bind. bind checks the
 * three ids in order and builds the holder only if all are present; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;

/**
 * Holds the views of the block list screen (uyalo_layout_activity_block_list).
 */
public final class UyaloLayoutActivityBlockListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView blockingList;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Reachable only from bind, so the three view fields are set only from views that were found.
   */
  private UyaloLayoutActivityBlockListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull RecyclerView blockingList,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.back = back;
    this.blockingList = blockingList;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityBlockListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityBlockListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; the attach step follows separately, so bind
    // receives the layout root.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_block_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityBlockListBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out skips the constructor and leaves id on the failed lookup for the message below.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.blocking_list;
      RecyclerView blockingList = ViewBindings.findChildViewById(rootView, id);
      if (blockingList == null) {
        break missingId;
      }

      // Spelled refreshLayout, not snake_case like blocking_list, and must match the layout's id
      // exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new UyaloLayoutActivityBlockListBinding((ConstraintLayout) rootView, back,
          blockingList, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

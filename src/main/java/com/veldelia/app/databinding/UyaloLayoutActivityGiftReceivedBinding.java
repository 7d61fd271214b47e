/*
 * Binds the gift-received layout to seven required child views, among them a swipe-menu list and a
 * toolbar, plus its ConstraintLayout root. inflate creates the tree and always ends in bind. bind
 * searches the root's children by id in a fixed order and exits at the first absent one. Otherwise
 * it builds a holder whose fields are all set and final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class UyaloLayoutActivityGiftReceivedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView cancle;

  /**
   * Bound as a plain FrameLayout. This class adds no content and changes no visibility, so
   * whatever it shows comes from the caller.
   */
  @NonNull
  public final FrameLayout emptyContainer;

  /**
   * A SwipeMenuRecyclerView; a view of another class under this id makes the assignment in bind
   * throw ClassCastException.
   */
  @NonNull
  public final SwipeMenuRecyclerView giftList;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Typed as a plain View, so any view class under this id satisfies bind, and callers get no
   * widget-specific methods without a cast.
   */
  @NonNull
  public final View toolbarDivLine;

  private UyaloLayoutActivityGiftReceivedBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull TextView cancle, @NonNull FrameLayout emptyContainer,
      @NonNull SwipeMenuRecyclerView giftList, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull View toolbarDivLine) {
    this.rootView = rootView;
    this.back = back;
    this.cancle = cancle;
    this.emptyContainer = emptyContainer;
    this.giftList = giftList;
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
  public static UyaloLayoutActivityGiftReceivedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityGiftReceivedBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the new root rather than parent. Parent is still
    // used to build layout params that fit it.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_gift_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityGiftReceivedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // When more than one child is missing, only the first in this sequence is reported. For
      // example, if both back and title are absent, the exception names back.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.empty_container;
      FrameLayout emptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

      id = R.id.gift_list;
      SwipeMenuRecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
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
      // Only views inside rootView's subtree count for this lookup. A missing divider is fatal
      // just like a missing list.
      View toolbarDivLine = ViewBindings.findChildViewById(rootView, id);
      if (toolbarDivLine == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a non-ConstraintLayout root throws ClassCastException
      // only after all seven children were found.
      return new UyaloLayoutActivityGiftReceivedBinding((ConstraintLayout) rootView, back, cancle,
          emptyContainer, giftList, title, toolbar, toolbarDivLine);
    }
    // id holds whichever lookup failed last. getResourceName renders it in the form
    // package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

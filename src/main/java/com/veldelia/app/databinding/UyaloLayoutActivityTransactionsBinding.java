/*
 * Gives typed access to the views of the uyalo_layout_activity_transactions layout. inflate
 * creates the tree and passes its root to bind. bind looks up ten child views by id, stops with an
 * exception at the first one not found, and hands them with the root to the private constructor.
 * The root appears twice: getRoot returns it through the private rootView_ field, and the public
 * rootView field holds that same ConstraintLayout, taken from the root itself rather than from a
 * lookup.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public final class UyaloLayoutActivityTransactionsBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView btnMonth;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final FrameLayout emptyContainer;

  @NonNull
  public final Toolbar feedbackToolbar;

  @NonNull
  public final LinearLayout layoutMonth;

  @NonNull
  public final RelativeLayout layoutTopBar;

  /**
   * Typed as the swipe-menu RecyclerView from the yanzhenjie library, so the view under
   * recycler_view must be that class or a subclass.
   */
  @NonNull
  public final SwipeMenuRecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Set from a cast of the bound root, not from a child lookup, so it never refers to a separate
   * view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView transBack;

  private UyaloLayoutActivityTransactionsBinding(@NonNull ConstraintLayout rootView_,
      @NonNull TextView btnMonth, @NonNull TextView cancle, @NonNull FrameLayout emptyContainer,
      @NonNull Toolbar feedbackToolbar, @NonNull LinearLayout layoutMonth,
      @NonNull RelativeLayout layoutTopBar, @NonNull SwipeMenuRecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout rootView,
      @NonNull TextView title, @NonNull ImageView transBack) {
    this.rootView_ = rootView_;
    this.btnMonth = btnMonth;
    this.cancle = cancle;
    this.emptyContainer = emptyContainer;
    this.feedbackToolbar = feedbackToolbar;
    this.layoutMonth = layoutMonth;
    this.layoutTopBar = layoutTopBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.title = title;
    this.transBack = transBack;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UyaloLayoutActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root; attaching follows below, and a
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityTransactionsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id so that, after a break, id names the view that was not
      // found; the order here fixes which id is reported when several are absent.
      id = R.id.btn_month;
      // Lookups search the root's children and their descendants; a view of another class under
      // this id throws ClassCastException at the assignment.
      TextView btnMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnMonth == null) {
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

      id = R.id.feedback_toolbar;
      Toolbar feedbackToolbar = ViewBindings.findChildViewById(rootView, id);
      if (feedbackToolbar == null) {
        break missingId;
      }

      id = R.id.layout_month;
      LinearLayout layoutMonth = ViewBindings.findChildViewById(rootView, id);
      if (layoutMonth == null) {
        break missingId;
      }

      id = R.id.layout_top_bar;
      RelativeLayout layoutTopBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutTopBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeMenuRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This layout uses the camel-case id refreshLayout, unlike the snake_case ids around it; the
      // name must match the layout file exactly.
      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // findChildViewById skips the view it is given, so the root is cast directly; this cast and
      // the one in the return both throw ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trans_back;
      ImageView transBack = ViewBindings.findChildViewById(rootView, id);
      if (transBack == null) {
        break missingId;
      }

      return new UyaloLayoutActivityTransactionsBinding((ConstraintLayout) rootView, btnMonth,
          cancle, emptyContainer, feedbackToolbar, layoutMonth, layoutTopBar, recyclerView,
          refreshLayout, rootView_, title, transBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name, not the raw integer, goes into the message so the absent view can be
    // identified from a crash log.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

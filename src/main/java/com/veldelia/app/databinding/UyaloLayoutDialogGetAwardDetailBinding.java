/*
 * Turns the award detail dialog layout into typed references for its thirteen child views. These
 * are three text views, a progress bar, three numbered images, a cancel image, a RecyclerView and
 * four linear layouts. inflate creates the view tree and passes it to bind, which searches for
 * each child by id in a fixed order. The binding is constructed only when every child is present.
 * The first missing child ends the search with an exception that names its id, and the root must
 * be a ConstraintLayout or the cast in bind fails.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

/**
 * Holds the views of the award detail dialog (uyalo_layout_dialog_get_award_detail).
 */
public final class UyaloLayoutDialogGetAwardDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, as returned by getRoot. It is the same view that was passed to
   * bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awardDesc;

  @NonNull
  public final ProgressBar awardProgress;

  @NonNull
  public final TextView awardProgressCount;

  @NonNull
  public final TextView balanceCount;

  @NonNull
  public final ImageView callHead1;

  @NonNull
  public final ImageView callHead2;

  @NonNull
  public final ImageView callHead3;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout userGroup1;

  @NonNull
  public final LinearLayout userGroup2;

  @NonNull
  public final LinearLayout userGroup3;

  @NonNull
  public final LinearLayout usersGroup;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is a
   * view it found.
   */
  private UyaloLayoutDialogGetAwardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awardDesc, @NonNull ProgressBar awardProgress,
      @NonNull TextView awardProgressCount, @NonNull TextView balanceCount,
      @NonNull ImageView callHead1, @NonNull ImageView callHead2, @NonNull ImageView callHead3,
      @NonNull ImageView cancel, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout userGroup1, @NonNull LinearLayout userGroup2,
      @NonNull LinearLayout userGroup3, @NonNull LinearLayout usersGroup) {
    this.rootView = rootView;
    this.awardDesc = awardDesc;
    this.awardProgress = awardProgress;
    this.awardProgressCount = awardProgressCount;
    this.balanceCount = balanceCount;
    this.callHead1 = callHead1;
    this.callHead2 = callHead2;
    this.callHead3 = callHead3;
    this.cancel = cancel;
    this.recyclerView = recyclerView;
    this.userGroup1 = userGroup1;
    this.userGroup2 = userGroup2;
    this.userGroup3 = userGroup3;
    this.usersGroup = usersGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogGetAwardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are generated for the root, and the result is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogGetAwardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params without attaching; the optional addView below then
    // does the attaching, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_get_award_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogGetAwardDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written. If both award_desc and recycler_view are missing, the
    // exception names only award_desc, because the search stops at the first gap.
    missingId: {
      id = R.id.award_desc;
      TextView awardDesc = ViewBindings.findChildViewById(rootView, id);
      if (awardDesc == null) {
        break missingId;
      }

      id = R.id.award_progress;
      ProgressBar awardProgress = ViewBindings.findChildViewById(rootView, id);
      if (awardProgress == null) {
        break missingId;
      }

      id = R.id.award_progress_count;
      TextView awardProgressCount = ViewBindings.findChildViewById(rootView, id);
      if (awardProgressCount == null) {
        break missingId;
      }

      id = R.id.balance_count;
      TextView balanceCount = ViewBindings.findChildViewById(rootView, id);
      if (balanceCount == null) {
        break missingId;
      }

      id = R.id.call_head_1;
      ImageView callHead1 = ViewBindings.findChildViewById(rootView, id);
      if (callHead1 == null) {
        break missingId;
      }

      id = R.id.call_head_2;
      ImageView callHead2 = ViewBindings.findChildViewById(rootView, id);
      if (callHead2 == null) {
        break missingId;
      }

      id = R.id.call_head_3;
      ImageView callHead3 = ViewBindings.findChildViewById(rootView, id);
      if (callHead3 == null) {
        break missingId;
      }

      id = R.id.cancel;
      ImageView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // findChildViewById is generic, so this assignment casts the result to RecyclerView. A view
      // with this id but another type fails with a ClassCastException here rather than being
      // reported as missing.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_group_1;
      LinearLayout userGroup1 = ViewBindings.findChildViewById(rootView, id);
      if (userGroup1 == null) {
        break missingId;
      }

      id = R.id.user_group_2;
      LinearLayout userGroup2 = ViewBindings.findChildViewById(rootView, id);
      if (userGroup2 == null) {
        break missingId;
      }

      id = R.id.user_group_3;
      LinearLayout userGroup3 = ViewBindings.findChildViewById(rootView, id);
      if (userGroup3 == null) {
        break missingId;
      }

      id = R.id.users_group;
      LinearLayout usersGroup = ViewBindings.findChildViewById(rootView, id);
      if (usersGroup == null) {
        break missingId;
      }

      // The root is cast only after all thirteen lookups have succeeded, so a root of the wrong
      // type surfaces after the children are found.
      return new UyaloLayoutDialogGetAwardDetailBinding((ConstraintLayout) rootView, awardDesc,
          awardProgress, awardProgressCount, balanceCount, callHead1, callHead2, callHead3, cancel,
          recyclerView, userGroup1, userGroup2, userGroup3, usersGroup);
    }
    // Converts the id of the failed lookup into its resource name, so the message identifies which
    // child was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

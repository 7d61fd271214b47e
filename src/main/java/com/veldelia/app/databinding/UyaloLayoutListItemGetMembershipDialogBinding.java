/*
 * Binds the views of a membership dialog list item layout to typed, final fields. inflate creates
 * the layout and passes its root to bind. bind finds five child views in order and takes the root
 * itself as rootLayout. It either builds an instance or throws with the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutListItemGetMembershipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView head;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView mbDesc;

  @NonNull
  public final TextView mbTitle;

  /**
   * Same object as rootView, because bind fills it by casting the root rather than by searching
   * for a child.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView topBackground;

  private UyaloLayoutListItemGetMembershipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView head, @NonNull LinearLayout layout, @NonNull TextView mbDesc,
      @NonNull TextView mbTitle, @NonNull ConstraintLayout rootLayout,
      @NonNull ImageView topBackground) {
    this.rootView = rootView;
    this.head = head;
    this.layout = layout;
    this.mbDesc = mbDesc;
    this.mbTitle = mbTitle;
    this.rootLayout = rootLayout;
    this.topBackground = topBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemGetMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemGetMembershipDialogBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root itself only when asked, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_get_membership_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemGetMembershipDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null. With head and layout present but mb_desc absent, id still
    // holds mb_desc when the break runs, so that id is reported.
    missingId: {
      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.mb_desc;
      TextView mbDesc = ViewBindings.findChildViewById(rootView, id);
      if (mbDesc == null) {
        break missingId;
      }

      id = R.id.mb_title;
      TextView mbTitle = ViewBindings.findChildViewById(rootView, id);
      if (mbTitle == null) {
        break missingId;
      }

      // The cast runs before the top_background lookup, so a root that is not a ConstraintLayout
      // fails here with a ClassCastException instead of a missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.top_background;
      ImageView topBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBackground == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, and rootView and rootLayout receive the
      // same object.
      return new UyaloLayoutListItemGetMembershipDialogBinding((ConstraintLayout) rootView, head,
          layout, mbDesc, mbTitle, rootLayout, topBackground);
    }
    // Converts the failed id to its resource name for the message, so the error shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

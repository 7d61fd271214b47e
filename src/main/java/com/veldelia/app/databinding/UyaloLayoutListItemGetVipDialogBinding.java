/*
 * Binds the views of a VIP dialog list item layout to typed, final fields. inflate creates the
 * layout and hands its root to bind. bind finds four child views in order and reuses the root as
 * rootLayout. It then builds an instance or throws with the name of the first missing id.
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

public final class UyaloLayoutListItemGetVipDialogBinding implements ViewBinding {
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
   * Refers to the same ConstraintLayout as rootView and is set by casting the root, not by a child
   * lookup.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private UyaloLayoutListItemGetVipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView head, @NonNull LinearLayout layout, @NonNull TextView mbDesc,
      @NonNull TextView mbTitle, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.head = head;
    this.layout = layout;
    this.mbDesc = mbDesc;
    this.mbTitle = mbTitle;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemGetVipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemGetVipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens through addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_get_vip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemGetVipDialogBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each id is assigned before its lookup. If head and layout exist but mb_title does not, the
    // break leaves id on mb_title and that name ends up in the exception.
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

      // No id is set for this cast, so a root of the wrong type raises a ClassCastException rather
      // than the missing-view exception below.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new UyaloLayoutListItemGetVipDialogBinding((ConstraintLayout) rootView, head, layout,
          mbDesc, mbTitle, rootLayout);
    }
    // Only reached after a break, with id holding the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

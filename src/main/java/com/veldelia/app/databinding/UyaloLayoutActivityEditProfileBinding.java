/*
 * Binds the uyalo_layout_activity_edit_profile layout, whose root must be a ConstraintLayout, to
 * nine typed child views. Among them are the FCHeadImageView head, two ConstraintLayout groups and
 * a plain View for edit_group_line. The no-parent inflate delegates to the three-argument inflate,
 * which inflates without attaching, optionally adds the root to the parent, then calls bind. bind
 * checks the ids in a fixed order and either returns a fully populated binding or throws, naming
 * the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutActivityEditProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout editGroup;

  /**
   * Typed only as View, so a view of any class with id edit_group_line satisfies the lookup.
   */
  @NonNull
  public final View editGroupLine;

  @NonNull
  public final TextView editGroupTitle;

  /**
   * Declared with the FCHeadImageView type; the layout's view with id head must be of that class
   * or a subclass for the lookup's cast to succeed.
   */
  @NonNull
  public final FCHeadImageView head;

  @NonNull
  public final ImageView headCarmera;

  @NonNull
  public final ConstraintLayout photoWallGroup;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private UyaloLayoutActivityEditProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout editGroup, @NonNull View editGroupLine,
      @NonNull TextView editGroupTitle, @NonNull FCHeadImageView head,
      @NonNull ImageView headCarmera, @NonNull ConstraintLayout photoWallGroup,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.editGroup = editGroup;
    this.editGroupLine = editGroupLine;
    this.editGroupTitle = editGroupTitle;
    this.head = head;
    this.headCarmera = headCarmera;
    this.photoWallGroup = photoWallGroup;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives this layout's root; with attachToRoot true the
    // inflater would return the parent instead.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_edit_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityEditProfileBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id set.
    int id;
    missingId: {
      // Example: if back exists but edit_group does not, id is R.id.edit_group at the break, and
      // the later checks for head, title and toolbar are skipped.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.edit_group;
      ConstraintLayout editGroup = ViewBindings.findChildViewById(rootView, id);
      if (editGroup == null) {
        break missingId;
      }

      id = R.id.edit_group_line;
      View editGroupLine = ViewBindings.findChildViewById(rootView, id);
      if (editGroupLine == null) {
        break missingId;
      }

      id = R.id.edit_group_title;
      TextView editGroupTitle = ViewBindings.findChildViewById(rootView, id);
      if (editGroupTitle == null) {
        break missingId;
      }

      id = R.id.head;
      FCHeadImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.head_carmera;
      ImageView headCarmera = ViewBindings.findChildViewById(rootView, id);
      if (headCarmera == null) {
        break missingId;
      }

      id = R.id.photo_wall_group;
      ConstraintLayout photoWallGroup = ViewBindings.findChildViewById(rootView, id);
      if (photoWallGroup == null) {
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

      // Reached only when all nine lookups returned views; the root is cast to ConstraintLayout,
      // which the layout must use as its root element.
      return new UyaloLayoutActivityEditProfileBinding((ConstraintLayout) rootView, back, editGroup,
          editGroupLine, editGroupTitle, head, headCarmera, photoWallGroup, title, toolbar);
    }
    // Builds the error message from the resource name of id rather than from its integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

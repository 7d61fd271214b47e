/*
 * Keeps the desc, stamp image, ok and title views of the free video card layout in final fields,
 * each found once by id. inflate turns the layout into views and passes the root to bind. bind
 * checks all four ids in turn and builds the holder only when each exists; otherwise it throws a
 * NullPointerException naming the first absent id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

/**
 * Holds the views of the free video card dialog (uyalo_layout_dialog_free_video_card).
 */
public final class UyaloLayoutDialogFreeVideoCardBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so the layout's top view has to be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView experienceCardStamp;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  private UyaloLayoutDialogFreeVideoCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull ImageView experienceCardStamp, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.desc = desc;
    this.experienceCardStamp = experienceCardStamp;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogFreeVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogFreeVideoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_free_video_card, parent, false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogFreeVideoCardBinding bind(@NonNull View rootView) {
    int id;
    // If desc and ok were both missing, the break at desc comes first, so the message names desc.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.experience_card_stamp;
      ImageView experienceCardStamp = ViewBindings.findChildViewById(rootView, id);
      if (experienceCardStamp == null) {
        break missingId;
      }

      id = R.id.ok;
      // ok is looked up as a TextView; a view of another class under this id fails with
      // ClassCastException at this assignment.
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UyaloLayoutDialogFreeVideoCardBinding((ConstraintLayout) rootView, desc,
          experienceCardStamp, ok, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

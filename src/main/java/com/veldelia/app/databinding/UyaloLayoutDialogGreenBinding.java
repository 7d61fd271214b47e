/*
 * Turns the green dialog layout into typed references to its ok and title text views. inflate
 * builds the view tree and passes it to bind. bind looks up both children by id beneath the root
 * and returns a binding only when both are present, throwing with the missing id otherwise.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

/**
 * Holds the views of the first-time welcome dialog (uyalo_layout_dialog_green).
 */
public final class UyaloLayoutDialogGreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView ok;

  @NonNull
  public final TextView title;

  /**
   * Private, so only bind creates instances, and it does so after both children have been located.
   */
  private UyaloLayoutDialogGreenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView ok,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.ok = ok;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogGreenBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params and no attachment; the caller decides where the
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogGreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_green, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogGreenBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order, ok first and then title, decides which id the error reports when both are
    // missing.
    missingId: {
      id = R.id.ok;
      TextView ok = ViewBindings.findChildViewById(rootView, id);
      if (ok == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new UyaloLayoutDialogGreenBinding((ConstraintLayout) rootView, ok, title);
    }
    // The exception carries the resource name of whichever lookup failed, taken from the last
    // value assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

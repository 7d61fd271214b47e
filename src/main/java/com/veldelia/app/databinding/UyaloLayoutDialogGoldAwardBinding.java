/*
 * Turns the gold award dialog layout into typed references to its desc and take_it_view text
 * views. inflate creates the view tree and hands it to bind. bind finds both children by id under
 * the root and builds the binding only if both exist; otherwise it throws an exception naming the
 * first missing id.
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
 * Holds the views of the gold award dialog (uyalo_layout_dialog_gold_award).
 */
public final class UyaloLayoutDialogGoldAwardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView takeItView;

  /**
   * Private, so instances come only from bind, after both text views have been found.
   */
  private UyaloLayoutDialogGoldAwardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView takeItView) {
    this.rootView = rootView;
    this.desc = desc;
    this.takeItView = takeItView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogGoldAwardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogGoldAwardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching is done separately below and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_gold_award, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogGoldAwardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id still set to the missing view's id. For
    // example, if desc is found but take_it_view is not, the message names take_it_view.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.take_it_view;
      TextView takeItView = ViewBindings.findChildViewById(rootView, id);
      if (takeItView == null) {
        break missingId;
      }

      return new UyaloLayoutDialogGoldAwardBinding((ConstraintLayout) rootView, desc, takeItView);
    }
    // Only reached after a break; the int id is turned into a resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

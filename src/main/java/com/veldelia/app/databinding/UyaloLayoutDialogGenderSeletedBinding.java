/*
 * Turns the two-button dialog layout into typed view references. inflate builds the view tree from
 * the layout resource and hands it to bind. bind looks up cancel_btn and ok_btn by id and wraps
 * them together with the root. A binding is created only when both children are found; otherwise
 * bind throws before any object exists.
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
 * Holds the views of the gender confirmation dialog (uyalo_layout_dialog_gender_seleted).
 */
public final class UyaloLayoutDialogGenderSeletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView okBtn;

  /**
   * Private, so instances come only from bind, and only after both buttons have been found.
   */
  private UyaloLayoutDialogGenderSeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView okBtn) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.okBtn = okBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogGenderSeletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogGenderSeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params that fit that container. Passing false
    // keeps the view detached, so it is added below only when asked; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_gender_seleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogGenderSeletedBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup to one shared error path. id always holds the
    // id of the lookup that just ran, so the message names the child that was missing.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      return new UyaloLayoutDialogGenderSeletedBinding((ConstraintLayout) rootView, cancelBtn, okBtn);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of R.layout.uyalo_layout_dialog_notify_be_opened. inflate builds
 * that tree and forwards its root to bind. Bind finds the five required children, cancel_btn,
 * content, linearLayout, ok_btn and title, in that order and hands them to the private
 * constructor. Construction fails with an exception naming the first absent id, so a returned
 * binding has every field set.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutDialogNotifyBeOpenedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView okBtn;

  @NonNull
  public final TextView title;

  private UyaloLayoutDialogNotifyBeOpenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView content, @NonNull LinearLayout linearLayout,
      @NonNull TextView okBtn, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.linearLayout = linearLayout;
    this.okBtn = okBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogNotifyBeOpenedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, giving a detached root with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogNotifyBeOpenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not parent, comes back for bind. parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_notify_be_opened, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogNotifyBeOpenedBinding bind(@NonNull View rootView) {
    int id;
    // A break skips the constructor call, and id at that point holds the lookup that returned
    // null.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.ok_btn;
      TextView okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast.
      return new UyaloLayoutDialogNotifyBeOpenedBinding((ConstraintLayout) rootView, cancelBtn,
          content, linearLayout, okBtn, title);
    }
    // If title were missing, getResourceName gives its package:id/title name and the message ends
    // with it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

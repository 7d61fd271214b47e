/*
 * Turns the VIP confirmation dialog layout into typed references to its desc, later and to_buy
 * text views. inflate creates the view tree and passes it to bind. bind finds each child by id in
 * that order and builds the binding only when all three exist. Otherwise it throws an exception
 * that names the first id it could not find.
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
 * Holds the views of the VIP purchase confirmation dialog (uyalo_layout_dialog_vip_confirm_view).
 */
public final class UyaloLayoutDialogVipConfirmViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView later;

  @NonNull
  public final TextView toBuy;

  /**
   * Private, so the binding only ever holds views that bind has already located.
   */
  private UyaloLayoutDialogVipConfirmViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView desc, @NonNull TextView later, @NonNull TextView toBuy) {
    this.rootView = rootView;
    this.desc = desc;
    this.later = later;
    this.toBuy = toBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogVipConfirmViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogVipConfirmViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there itself. The addView below
    // performs the attach, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_vip_confirm_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogVipConfirmViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the failed child. For
    // example, if desc and later are found but to_buy is not, the error names to_buy.
    missingId: {
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.later;
      TextView later = ViewBindings.findChildViewById(rootView, id);
      if (later == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      return new UyaloLayoutDialogVipConfirmViewBinding((ConstraintLayout) rootView, desc, later,
          toBuy);
    }
    // Converts that id into its resource name and throws, so no partially filled binding is ever
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

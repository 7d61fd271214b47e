/*
 * Binds the uyalo_layout_panel_first_charge_ac_view layout, which holds a FirstChargeView from the
 * app's lottery UI package inside a root ConstraintLayout. inflate creates the tree and passes its
 * root to bind. bind requires only the first_charge_view descendant and takes rootLayout from the
 * root itself. If first_charge_view is absent, bind throws a NullPointerException naming it.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.ui.lottery.FirstChargeView;

public final class UyaloLayoutPanelFirstChargeAcViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Must be a FirstChargeView under first_charge_view, or bind fails with ClassCastException at
   * the assignment.
   */
  @NonNull
  public final FirstChargeView firstChargeView;

  /**
   * The same object as rootView; it is not looked up because the descendant search skips the root.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  private UyaloLayoutPanelFirstChargeAcViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FirstChargeView firstChargeView, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.firstChargeView = firstChargeView;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelFirstChargeAcViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelFirstChargeAcViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the result as the layout root rather than the parent, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_first_charge_ac_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelFirstChargeAcViewBinding bind(@NonNull View rootView) {
    // Holds the ID being checked so the error path can name it. Only one ID is ever looked up
    // here.
    int id;
    missingId: {
      id = R.id.first_charge_view;
      FirstChargeView firstChargeView = ViewBindings.findChildViewById(rootView, id);
      if (firstChargeView == null) {
        break missingId;
      }

      // Never null. It throws ClassCastException if the layout's root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new UyaloLayoutPanelFirstChargeAcViewBinding((ConstraintLayout) rootView,
          firstChargeView, rootLayout);
    }
    // Reached only when first_charge_view is missing, so the message always ends in
    // id/first_charge_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the uyalo_layout_panel_chage_coin layout: a RecyclerView plus three TextViews, one of
 * which is named chargeBtn. Callers call inflate, which creates the tree and passes its root to
 * bind, or call bind on an existing tree. bind verifies the four IDs in order and fails on the
 * first absent one with a NullPointerException carrying that ID's resource name. The resulting
 * fields are final and point into the same tree that getRoot returns.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutPanelChageCoinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A TextView, not a Button, so any click handling depends on listeners the caller sets on it.
   */
  @NonNull
  public final TextView chargeBtn;

  /**
   * Only the RecyclerView is bound here; bind does not set an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView chargeList;

  @NonNull
  public final TextView chargePanelYue;

  @NonNull
  public final TextView chargeTitle;

  private UyaloLayoutPanelChageCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chargeBtn, @NonNull RecyclerView chargeList,
      @NonNull TextView chargePanelYue, @NonNull TextView chargeTitle) {
    this.rootView = rootView;
    this.chargeBtn = chargeBtn;
    this.chargeList = chargeList;
    this.chargePanelYue = chargePanelYue;
    this.chargeTitle = chargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelChageCoinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelChageCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root, so the cast in bind applies to it rather
    // than to the parent; attaching happens below only on request.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_chage_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelChageCoinBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id holds the ID of the view that was not found. For example, a missing
    // charge_panel_yue stops the lookup before charge_title is checked.
    missingId: {
      id = R.id.charge_btn;
      TextView chargeBtn = ViewBindings.findChildViewById(rootView, id);
      if (chargeBtn == null) {
        break missingId;
      }

      id = R.id.charge_list;
      RecyclerView chargeList = ViewBindings.findChildViewById(rootView, id);
      if (chargeList == null) {
        break missingId;
      }

      id = R.id.charge_panel_yue;
      TextView chargePanelYue = ViewBindings.findChildViewById(rootView, id);
      if (chargePanelYue == null) {
        break missingId;
      }

      id = R.id.charge_title;
      TextView chargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (chargeTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new UyaloLayoutPanelChageCoinBinding((ConstraintLayout) rootView, chargeBtn,
          chargeList, chargePanelYue, chargeTitle);
    }
    // getResourceName resolves the integer into its package:type/entry name for the message, such
    // as one ending in id/charge_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

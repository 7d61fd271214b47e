/*
 * Gives typed access to the views of the recharge prompt dialog,
 * R.layout.uyalo_layout_dialog_prompt_recharge. inflate builds the tree and forwards its root to
 * bind. Bind looks up the four required children recharge_closed, recharge_desc,
 * recharge_recyclerview and recharge_title in that order and passes them, with the root, to the
 * private constructor. The first child not found ends the search, and bind throws naming it.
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

public final class UyaloLayoutDialogPromptRechargeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rechargeClosed;

  @NonNull
  public final TextView rechargeDesc;

  @NonNull
  public final RecyclerView rechargeRecyclerview;

  @NonNull
  public final TextView rechargeTitle;

  private UyaloLayoutDialogPromptRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rechargeClosed, @NonNull TextView rechargeDesc,
      @NonNull RecyclerView rechargeRecyclerview, @NonNull TextView rechargeTitle) {
    this.rootView = rootView;
    this.rechargeClosed = rechargeClosed;
    this.rechargeDesc = rechargeDesc;
    this.rechargeRecyclerview = rechargeRecyclerview;
    this.rechargeTitle = rechargeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogPromptRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned detached, without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogPromptRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root. parent, if non-null, only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_prompt_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogPromptRechargeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so id names the failed child when a break leaves the block.
    missingId: {
      id = R.id.recharge_closed;
      TextView rechargeClosed = ViewBindings.findChildViewById(rootView, id);
      if (rechargeClosed == null) {
        break missingId;
      }

      id = R.id.recharge_desc;
      TextView rechargeDesc = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDesc == null) {
        break missingId;
      }

      id = R.id.recharge_recyclerview;
      RecyclerView rechargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new UyaloLayoutDialogPromptRechargeBinding((ConstraintLayout) rootView, rechargeClosed,
          rechargeDesc, rechargeRecyclerview, rechargeTitle);
    }
    // Reached only via a break. A missing recharge_title, for example, yields a message ending in
    // id/recharge_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

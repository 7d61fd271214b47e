/*
 * Gives typed access to the views of the pay options panel,
 * R.layout.uyalo_layout_dialog_pay_options_layout. inflate builds the tree and hands its root to
 * bind. Bind finds close_pay, pannel_pay_title and pay_options_recyvlerview by id, takes
 * layoutPannelPayIndia from the root itself, and builds the binding from them. A missing child
 * makes bind throw with that child's resource name.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutDialogPayOptionsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closePay;

  /**
   * Same object as rootView, assigned in bind by casting the root.
   */
  @NonNull
  public final ConstraintLayout layoutPannelPayIndia;

  @NonNull
  public final TextView pannelPayTitle;

  @NonNull
  public final RecyclerView payOptionsRecyvlerview;

  private UyaloLayoutDialogPayOptionsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closePay, @NonNull ConstraintLayout layoutPannelPayIndia,
      @NonNull TextView pannelPayTitle, @NonNull RecyclerView payOptionsRecyvlerview) {
    this.rootView = rootView;
    this.closePay = closePay;
    this.layoutPannelPayIndia = layoutPannelPayIndia;
    this.pannelPayTitle = pannelPayTitle;
    this.payOptionsRecyvlerview = payOptionsRecyvlerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogPayOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogPayOptionsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but not attaching keeps its layout params while returning the inflated root.
    // attachToParent true then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_pay_options_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogPayOptionsLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out leaves id set to the lookup that returned null, which the code after the block
    // reports.
    missingId: {
      id = R.id.close_pay;
      ImageView closePay = ViewBindings.findChildViewById(rootView, id);
      if (closePay == null) {
        break missingId;
      }

      // findChildViewById searches below the root only, so the root is cast directly. This cast
      // throws ClassCastException if the root is another type.
      ConstraintLayout layoutPannelPayIndia = (ConstraintLayout) rootView;

      id = R.id.pannel_pay_title;
      TextView pannelPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (pannelPayTitle == null) {
        break missingId;
      }

      id = R.id.pay_options_recyvlerview;
      RecyclerView payOptionsRecyvlerview = ViewBindings.findChildViewById(rootView, id);
      if (payOptionsRecyvlerview == null) {
        break missingId;
      }

      return new UyaloLayoutDialogPayOptionsLayoutBinding((ConstraintLayout) rootView, closePay,
          layoutPannelPayIndia, pannelPayTitle, payOptionsRecyvlerview);
    }
    // If the recycler view is absent, the message ends in id/pay_options_recyvlerview and the
    // close button and title found before it are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the list item layout uyalo_layout_list_item_dialog_vip_super, rooted in a
 * ConstraintLayout, to typed fields for four descendant views. inflate loads the layout and passes
 * it to bind. bind looks up main_layout, main_view, price and super_icon in that order and
 * constructs the binding only if all four exist. A missing child stops the sequence at once and
 * turns into an exception naming that ID.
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

public final class UyaloLayoutListItemDialogVipSuperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child ConstraintLayout found by ID, distinct from the root held in rootView.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Plain View type, so the lookup accepts any view class under main_view.
   */
  @NonNull
  public final View mainView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView superIcon;

  private UyaloLayoutListItemDialogVipSuperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLayout, @NonNull View mainView, @NonNull TextView price,
      @NonNull ImageView superIcon) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.mainView = mainView;
    this.price = price;
    this.superIcon = superIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemDialogVipSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemDialogVipSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the attach flag is applied by hand below.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_dialog_vip_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemDialogVipSuperBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Lookups break out of this labeled block on the first null, with id holding the missing ID;
    // success returns inside the block.
    missingId: {
      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.main_view;
      View mainView = ViewBindings.findChildViewById(rootView, id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.price;
      // Example: with main_layout and main_view present but price absent, the break leaves id at
      // R.id.price and super_icon is never looked up.
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.super_icon;
      ImageView superIcon = ViewBindings.findChildViewById(rootView, id);
      if (superIcon == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views; the root cast fails with
      // ClassCastException for a root that is not a ConstraintLayout.
      return new UyaloLayoutListItemDialogVipSuperBinding((ConstraintLayout) rootView, mainLayout,
          mainView, price, superIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing child by full resource name, using NullPointerException as the type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the uyalo_layout_list_item_vip_super layout to typed fields: a nested main_layout
 * container, a plain View, a price TextView and an ImageView. inflate builds the tree from the
 * resource and passes its root to bind, and bind can also be called on a tree inflated elsewhere.
 * bind checks four IDs in order and throws on the first one absent. Otherwise it fills the
 * immutable fields through the private constructor.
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

public final class UyaloLayoutListItemVipSuperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLayout;

  /**
   * Declared as plain View, so any view class under main_view is accepted. The other fields throw
   * ClassCastException in bind if the view under their ID has a different class.
   */
  @NonNull
  public final View mainView;

  @NonNull
  public final TextView price;

  @NonNull
  public final ImageView superIcon;

  private UyaloLayoutListItemVipSuperBinding(@NonNull ConstraintLayout rootView,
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
  public static UyaloLayoutListItemVipSuperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemVipSuperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root rather than the parent;
    // attaching is done separately by addView.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_vip_super, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemVipSuperBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // After a break, id still holds the ID that was just tried, and the message below reports it.
    // Views later in the order are never checked.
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
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.super_icon;
      ImageView superIcon = ViewBindings.findChildViewById(rootView, id);
      if (superIcon == null) {
        break missingId;
      }

      return new UyaloLayoutListItemVipSuperBinding((ConstraintLayout) rootView, mainLayout,
          mainView, price, superIcon);
    }
    // For example, with super_icon absent but the other three present, the exception message ends
    // in id/super_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a region list item: a ConstraintLayout root, exposed again as rootLayout, with a title
 * TextView and a VIP ImageView that must both exist. inflate builds uyalo_layout_view_region_item
 * and hands it to bind. bind casts the root first, then checks text_title and vip_icon in that
 * order.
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

public final class UyaloLayoutViewRegionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot; both come from the single view passed to bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final ImageView vipIcon;

  private UyaloLayoutViewRegionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView textTitle,
      @NonNull ImageView vipIcon) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.textTitle = textTitle;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewRegionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewRegionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this item's root rather than the parent;
    // attachToParent true then adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_view_region_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewRegionItemBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a wrong root type fails with ClassCastException rather than a
    // missing-view error.
    ConstraintLayout rootLayout = (ConstraintLayout) rootView;

    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // If text_title is found but vip_icon is not, the break leaves id as R.id.vip_icon and the
    // message names vip_icon.
    missingId: {
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      return new UyaloLayoutViewRegionItemBinding((ConstraintLayout) rootView, rootLayout,
          textTitle, vipIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

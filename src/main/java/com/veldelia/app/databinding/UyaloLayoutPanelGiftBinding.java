/*
 * Exposes the gift list, two text views and a page indicator of the uyalo_layout_panel_gift layout
 * as typed fields. Inflating runs into bind, which looks up four children by ID, throws on the
 * first that is absent, and uses the root ConstraintLayout itself as giftPanelRoot.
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

import com.rd.PageIndicatorView;
import com.veldelia.app.R;

public final class UyaloLayoutPanelGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView giftList;

  /**
   * Holds the root view rather than a child, so it equals what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout giftPanelRoot;

  @NonNull
  public final TextView iconCharge;

  @NonNull
  public final TextView iconRemain;

  @NonNull
  public final PageIndicatorView pageIndicatorView;

  private UyaloLayoutPanelGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView giftList, @NonNull ConstraintLayout giftPanelRoot,
      @NonNull TextView iconCharge, @NonNull TextView iconRemain,
      @NonNull PageIndicatorView pageIndicatorView) {
    this.rootView = rootView;
    this.giftList = giftList;
    this.giftPanelRoot = giftPanelRoot;
    this.iconCharge = iconCharge;
    this.iconRemain = iconRemain;
    this.pageIndicatorView = pageIndicatorView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, since attaching would make it return the parent rather than
    // this layout's root that bind needs; attachToParent true therefore needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelGiftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order gift_list, icon_charge, icon_remain, pageIndicatorView; id is set
    // before each, so a break leaves the failing ID for the message below.
    missingId: {
      id = R.id.gift_list;
      RecyclerView giftList = ViewBindings.findChildViewById(rootView, id);
      if (giftList == null) {
        break missingId;
      }

      // The root gets no ID check, and a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout giftPanelRoot = (ConstraintLayout) rootView;

      id = R.id.icon_charge;
      TextView iconCharge = ViewBindings.findChildViewById(rootView, id);
      if (iconCharge == null) {
        break missingId;
      }

      id = R.id.icon_remain;
      TextView iconRemain = ViewBindings.findChildViewById(rootView, id);
      if (iconRemain == null) {
        break missingId;
      }

      id = R.id.pageIndicatorView;
      PageIndicatorView pageIndicatorView = ViewBindings.findChildViewById(rootView, id);
      if (pageIndicatorView == null) {
        break missingId;
      }

      return new UyaloLayoutPanelGiftBinding((ConstraintLayout) rootView, giftList, giftPanelRoot,
          iconCharge, iconRemain, pageIndicatorView);
    }
    // Turns the numeric ID into its package:type/entry name, so a missing icon_remain gives a
    // message ending in :id/icon_remain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

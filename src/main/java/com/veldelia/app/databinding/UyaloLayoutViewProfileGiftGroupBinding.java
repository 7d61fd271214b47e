/*
 * Gives typed access to a profile gift group layout under a ConstraintLayout root: a count
 * TextView, an icon of type FCHeadImageView and an inner ConstraintLayout named group. inflate
 * creates the tree from uyalo_layout_view_profile_gift_group and routes it through bind. bind is
 * the single place that checks all three children exist and builds the instance.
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
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutViewProfileGiftGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final FCHeadImageView giftIcon;

  /**
   * A nested ConstraintLayout found by the group id; the layout's top view is available through
   * getRoot instead.
   */
  @NonNull
  public final ConstraintLayout group;

  private UyaloLayoutViewProfileGiftGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView giftCount, @NonNull FCHeadImageView giftIcon,
      @NonNull ConstraintLayout group) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.group = group;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewProfileGiftGroupBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewProfileGiftGroupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_view_profile_gift_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is applied to the inflated root whether or not it was attached, since inflate is always
    // called with attachToRoot false.
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewProfileGiftGroupBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    // Lookups run in field order, gift_count, gift_icon, then group, and only the first missing
    // one is reported even if several are absent.
    missingId: {
      id = R.id.gift_count;
      TextView giftCount = ViewBindings.findChildViewById(rootView, id);
      if (giftCount == null) {
        break missingId;
      }

      id = R.id.gift_icon;
      FCHeadImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.group;
      ConstraintLayout group = ViewBindings.findChildViewById(rootView, id);
      if (group == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is handed a view that is not a
      // ConstraintLayout.
      return new UyaloLayoutViewProfileGiftGroupBinding((ConstraintLayout) rootView, giftCount,
          giftIcon, group);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a room gift list item layout to typed, final fields. inflate creates the
 * layout and passes its root to bind. bind finds four child views in order. It either builds an
 * instance or throws with the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutListItemGiftReceivedRoomGiftBinding implements ViewBinding {
  /**
   * Root of the layout, which bind casts to RelativeLayout, so any other root type fails with a
   * ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView giftCount;

  @NonNull
  public final FCHeadImageView giftIcon;

  @NonNull
  public final TextView giftName;

  @NonNull
  public final TextView rank;

  private UyaloLayoutListItemGiftReceivedRoomGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView giftCount, @NonNull FCHeadImageView giftIcon, @NonNull TextView giftName,
      @NonNull TextView rank) {
    this.rootView = rootView;
    this.giftCount = giftCount;
    this.giftIcon = giftIcon;
    this.giftName = giftName;
    this.rank = rank;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemGiftReceivedRoomGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemGiftReceivedRoomGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root can be added explicitly below, and a true attachToParent
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_gift_received_room_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemGiftReceivedRoomGiftBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Searches stop at the first absent view. If gift_count and gift_icon are found but gift_name
    // is not, id holds gift_name at the break and rank is never looked up.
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

      id = R.id.gift_name;
      TextView giftName = ViewBindings.findChildViewById(rootView, id);
      if (giftName == null) {
        break missingId;
      }

      id = R.id.rank;
      TextView rank = ViewBindings.findChildViewById(rootView, id);
      if (rank == null) {
        break missingId;
      }

      // Reached only when all four views were found.
      return new UyaloLayoutListItemGiftReceivedRoomGiftBinding((RelativeLayout) rootView, giftCount,
          giftIcon, giftName, rank);
    }
    // Maps the failed id to its package:type/entry name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

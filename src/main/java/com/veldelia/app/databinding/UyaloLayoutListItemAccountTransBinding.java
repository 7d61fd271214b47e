/*
 * Holds typed references to the five id'd views of the uyalo_layout_list_item_account_trans
 * layout, whose root is a RelativeLayout. inflate turns the layout into views and passes the root
 * to bind, which finds each required id in turn and builds the binding only when all five exist,
 * otherwise throwing with the first missing id.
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

public final class UyaloLayoutListItemAccountTransBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the root passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FCHeadImageView giftIcon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final TextView videoTime;

  private UyaloLayoutListItemAccountTransBinding(@NonNull RelativeLayout rootView,
      @NonNull FCHeadImageView giftIcon, @NonNull TextView price, @NonNull TextView title,
      @NonNull TextView transTime, @NonNull TextView videoTime) {
    this.rootView = rootView;
    this.giftIcon = giftIcon;
    this.price = price;
    this.title = title;
    this.transTime = transTime;
    this.videoTime = videoTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemAccountTransBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemAccountTransBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root itself; parent only supplies layout
    // params, and must be non-null when attachToParent is true because addView is called on it.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_account_trans, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemAccountTransBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, used in the error message below.
    int id;
    // The id variable is set before each lookup, so a break leaves the first id that was not
    // found; with title missing, gift_icon and price have passed and trans_time is never checked.
    missingId: {
      id = R.id.gift_icon;
      FCHeadImageView giftIcon = ViewBindings.findChildViewById(rootView, id);
      if (giftIcon == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = ViewBindings.findChildViewById(rootView, id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.video_time;
      TextView videoTime = ViewBindings.findChildViewById(rootView, id);
      if (videoTime == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root class throws
      // ClassCastException here, after all five lookups have succeeded.
      return new UyaloLayoutListItemAccountTransBinding((RelativeLayout) rootView, giftIcon, price,
          title, transTime, videoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

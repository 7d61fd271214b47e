/*
 * Gives typed access to the five child views of the chat gift item layout, whose root is a
 * RelativeLayout. inflate builds the tree from
 * R.layout.uyalo_layout_list_item_chat_content_im_gift and passes its root to bind. bind finds
 * each child by id and hands them all to the private constructor. The fields are final, so the
 * binding stays fixed to the tree given to bind.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemChatContentImGiftBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot, set from the view given to bind.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatImErrorImage;

  @NonNull
  public final TextView chatImGiftCost;

  @NonNull
  public final FCImageView chatImGiftIcon;

  @NonNull
  public final RelativeLayout chatImGiftLayout;

  @NonNull
  public final TextView chatImGiftTitle;

  private UyaloLayoutListItemChatContentImGiftBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatImErrorImage, @NonNull TextView chatImGiftCost,
      @NonNull FCImageView chatImGiftIcon, @NonNull RelativeLayout chatImGiftLayout,
      @NonNull TextView chatImGiftTitle) {
    this.rootView = rootView;
    this.chatImErrorImage = chatImErrorImage;
    this.chatImGiftCost = chatImGiftCost;
    this.chatImGiftIcon = chatImGiftIcon;
    this.chatImGiftLayout = chatImGiftLayout;
    this.chatImGiftTitle = chatImGiftTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImGiftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImGiftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachment off and attached by hand, so addView runs only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_im_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImGiftBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups run in field order and stop at the first null. So when chat_im_gift_icon is missing,
    // the message names it even if chat_im_gift_title is missing too.
    missingId: {
      id = R.id.chat_im_error_image;
      ImageView chatImErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_cost;
      TextView chatImGiftCost = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftCost == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_icon;
      FCImageView chatImGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftIcon == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_layout;
      RelativeLayout chatImGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftLayout == null) {
        break missingId;
      }

      id = R.id.chat_im_gift_title;
      TextView chatImGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatImGiftTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is not a RelativeLayout.
      return new UyaloLayoutListItemChatContentImGiftBinding((RelativeLayout) rootView,
          chatImErrorImage, chatImGiftCost, chatImGiftIcon, chatImGiftLayout, chatImGiftTitle);
    }
    // The id left by the failed step becomes its resource name for the exception text, and the
    // NullPointerException ends binding without returning a partial object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

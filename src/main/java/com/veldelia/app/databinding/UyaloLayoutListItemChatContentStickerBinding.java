/*
 * Binds the sticker chat item, whose layout is a single FCImageView. Because the root is the only
 * view, bind does no id lookups and stores the same object as both the root and chatSticker.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemChatContentStickerBinding implements ViewBinding {
  @NonNull
  private final FCImageView rootView;

  @NonNull
  public final FCImageView chatSticker;

  private UyaloLayoutListItemChatContentStickerBinding(@NonNull FCImageView rootView,
      @NonNull FCImageView chatSticker) {
    this.rootView = rootView;
    this.chatSticker = chatSticker;
  }

  @Override
  @NonNull
  public FCImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentStickerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentStickerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentStickerBinding bind(@NonNull View rootView) {
    // The annotation is not checked at runtime. Without this test a null root would pass both
    // casts, since casting null succeeds, and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // chatSticker and rootView point to the same view, so a change made through either one shows
    // in the other.
    FCImageView chatSticker = (FCImageView) rootView;

    return new UyaloLayoutListItemChatContentStickerBinding((FCImageView) rootView, chatSticker);
  }
}

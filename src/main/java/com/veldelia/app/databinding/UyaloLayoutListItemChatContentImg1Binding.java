/*
 * Binds a layout whose root is itself the single FCImageView, so bind does no child lookups: it
 * only casts the root and stores it twice.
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

public final class UyaloLayoutListItemChatContentImg1Binding implements ViewBinding {
  @NonNull
  private final FCImageView rootView;

  @NonNull
  public final FCImageView chatPic1;

  private UyaloLayoutListItemChatContentImg1Binding(@NonNull FCImageView rootView,
      @NonNull FCImageView chatPic1) {
    this.rootView = rootView;
    this.chatPic1 = chatPic1;
  }

  @Override
  @NonNull
  public FCImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg1Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // addView runs only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_img_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg1Binding bind(@NonNull View rootView) {
    // With no id lookup that could fail, this check is what rejects a null root, using the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object backs both chatPic1 and getRoot; a root of any other type throws
    // ClassCastException here.
    FCImageView chatPic1 = (FCImageView) rootView;

    return new UyaloLayoutListItemChatContentImg1Binding((FCImageView) rootView, chatPic1);
  }
}

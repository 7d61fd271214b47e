/*
 * Binds the video chat item: a RelativeLayout root containing an FCImageView cover, an error
 * ImageView and a ConstraintLayout. Both inflate overloads lead into bind. bind resolves the three
 * children in the order cover, error image, layout, and builds the binding only when every one is
 * found.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemChatContentVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view with id chat_video_cover must be an FCImageView or a subclass of it. Otherwise the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FCImageView chatVideoCover;

  @NonNull
  public final ImageView chatVideoErrorImage;

  @NonNull
  public final ConstraintLayout chatVideoLayout;

  private UyaloLayoutListItemChatContentVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FCImageView chatVideoCover, @NonNull ImageView chatVideoErrorImage,
      @NonNull ConstraintLayout chatVideoLayout) {
    this.rootView = rootView;
    this.chatVideoCover = chatVideoCover;
    this.chatVideoErrorImage = chatVideoErrorImage;
    this.chatVideoLayout = chatVideoLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and attaching below keeps the root from being added twice. With
    // attachToParent true, parent must not be null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups stop at the first absence. For example, if the cover is found but both the error
    // image and the layout are missing, the exception reports only chat_video_error_image.
    missingId: {
      id = R.id.chat_video_cover;
      FCImageView chatVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoCover == null) {
        break missingId;
      }

      id = R.id.chat_video_error_image;
      ImageView chatVideoErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_video_layout;
      ConstraintLayout chatVideoLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatVideoLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the rootView field; other root types throw
      // ClassCastException here.
      return new UyaloLayoutListItemChatContentVideoBinding((RelativeLayout) rootView,
          chatVideoCover, chatVideoErrorImage, chatVideoLayout);
    }
    // id names the failed lookup at this point, and getResourceName turns it into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a single image item: a RelativeLayout root holding an FCImageView for the picture and a
 * plain ImageView named for an error state. Inflation runs through bind, which finds chat_image
 * first and chat_img_error_image second. bind throws if either is missing. The binding keeps only
 * these references.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemChatContentImgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FCImageView chatImage;

  @NonNull
  public final ImageView chatImgErrorImage;

  /**
   * Private, so every instance comes from bind with both child views already found.
   */
  private UyaloLayoutListItemChatContentImgBinding(@NonNull RelativeLayout rootView,
      @NonNull FCImageView chatImage, @NonNull ImageView chatImgErrorImage) {
    this.rootView = rootView;
    this.chatImage = chatImage;
    this.chatImgErrorImage = chatImgErrorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only uses the parent for layout params. When attachToParent is true the root is
    // added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImgBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      id = R.id.chat_image;
      FCImageView chatImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImage == null) {
        break missingId;
      }

      id = R.id.chat_img_error_image;
      // This lookup is typed as ImageView, unlike the FCImageView above, because this field is a
      // plain ImageView.
      ImageView chatImgErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatImgErrorImage == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied last, so a root of another type throws
      // ClassCastException after both lookups succeed.
      return new UyaloLayoutListItemChatContentImgBinding((RelativeLayout) rootView, chatImage,
          chatImgErrorImage);
    }
    // Example: a layout with chat_image but no chat_img_error_image reports the resource name of
    // chat_img_error_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

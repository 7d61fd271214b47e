/*
 * Binds the two-image chat layout: a LinearLayout root holding two FCImageView children. inflate
 * builds the tree from R.layout.uyalo_layout_list_item_chat_content_img_2 and passes it to bind.
 * bind finds chat_pic_1 and chat_pic_2 by id and stores them together with the root.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemChatContentImg2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCImageView chatPic1;

  @NonNull
  public final FCImageView chatPic2;

  private UyaloLayoutListItemChatContentImg2Binding(@NonNull LinearLayout rootView,
      @NonNull FCImageView chatPic1, @NonNull FCImageView chatPic2) {
    this.rootView = rootView;
    this.chatPic1 = chatPic1;
    this.chatPic2 = chatPic2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the layout params. Attaching is left to the check below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_img_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg2Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // chat_pic_1 is looked up first, so if both images are missing the exception names chat_pic_1.
    // The constructor is reached only when both images are found.
    missingId: {
      id = R.id.chat_pic_1;
      FCImageView chatPic1 = ViewBindings.findChildViewById(rootView, id);
      if (chatPic1 == null) {
        break missingId;
      }

      id = R.id.chat_pic_2;
      FCImageView chatPic2 = ViewBindings.findChildViewById(rootView, id);
      if (chatPic2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new UyaloLayoutListItemChatContentImg2Binding((LinearLayout) rootView, chatPic1,
          chatPic2);
    }
    // Converts the failed id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Exposes the text chat item: a RelativeLayout root holding a TextView and an error ImageView.
 * inflate produces the view tree and forwards it to bind. bind finds chat_text first and then
 * chat_text_error_image, and either returns a binding with both set or throws naming the first id
 * it could not find.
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

public final class UyaloLayoutListItemChatContentTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatText;

  /**
   * bind throws rather than leave this field null, so a caller can use it without a null check.
   */
  @NonNull
  public final ImageView chatTextErrorImage;

  private UyaloLayoutListItemChatContentTextBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatText, @NonNull ImageView chatTextErrorImage) {
    this.rootView = rootView;
    this.chatText = chatText;
    this.chatTextErrorImage = chatTextErrorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. Attaching happens solely in the branch
    // below, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentTextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chat_text;
      TextView chatText = ViewBindings.findChildViewById(rootView, id);
      if (chatText == null) {
        break missingId;
      }

      id = R.id.chat_text_error_image;
      ImageView chatTextErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatTextErrorImage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the rootView field, or the cast throws
      // ClassCastException.
      return new UyaloLayoutListItemChatContentTextBinding((RelativeLayout) rootView, chatText,
          chatTextErrorImage);
    }
    // For example, if chat_text exists but chat_text_error_image does not, id holds
    // chat_text_error_image, and its package:type/entry name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

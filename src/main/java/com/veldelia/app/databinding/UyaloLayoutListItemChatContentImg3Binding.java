/*
 * Binds the three-image chat layout: a LinearLayout root holding FCImageView children chat_pic_1
 * to chat_pic_3. inflate builds the tree from R.layout.uyalo_layout_list_item_chat_content_img_3
 * and passes it to bind. bind resolves the three images by id and stores them together with the
 * root.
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

public final class UyaloLayoutListItemChatContentImg3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCImageView chatPic1;

  @NonNull
  public final FCImageView chatPic2;

  @NonNull
  public final FCImageView chatPic3;

  private UyaloLayoutListItemChatContentImg3Binding(@NonNull LinearLayout rootView,
      @NonNull FCImageView chatPic1, @NonNull FCImageView chatPic2, @NonNull FCImageView chatPic3) {
    this.rootView = rootView;
    this.chatPic1 = chatPic1;
    this.chatPic2 = chatPic2;
    this.chatPic3 = chatPic3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the root is attached below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_img_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg3Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The three lookups run in number order and the first null ends the block. So with chat_pic_2
    // and chat_pic_3 both absent, id stays at R.id.chat_pic_2 and only that view is reported.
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

      id = R.id.chat_pic_3;
      FCImageView chatPic3 = ViewBindings.findChildViewById(rootView, id);
      if (chatPic3 == null) {
        break missingId;
      }

      // Runs only after all three images are found; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new UyaloLayoutListItemChatContentImg3Binding((LinearLayout) rootView, chatPic1,
          chatPic2, chatPic3);
    }
    // The id from the failed step is turned into its resource name so the NullPointerException
    // message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

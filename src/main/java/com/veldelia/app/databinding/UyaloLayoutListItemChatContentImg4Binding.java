/*
 * Binds the four-image chat layout: a LinearLayout root holding FCImageView children chat_pic_1 to
 * chat_pic_4. inflate builds the tree from R.layout.uyalo_layout_list_item_chat_content_img_4 and
 * passes its root to bind. bind resolves each image by id and stores all four together with the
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

public final class UyaloLayoutListItemChatContentImg4Binding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout that holds the four images.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FCImageView chatPic1;

  @NonNull
  public final FCImageView chatPic2;

  @NonNull
  public final FCImageView chatPic3;

  @NonNull
  public final FCImageView chatPic4;

  private UyaloLayoutListItemChatContentImg4Binding(@NonNull LinearLayout rootView,
      @NonNull FCImageView chatPic1, @NonNull FCImageView chatPic2, @NonNull FCImageView chatPic3,
      @NonNull FCImageView chatPic4) {
    this.rootView = rootView;
    this.chatPic1 = chatPic1;
    this.chatPic2 = chatPic2;
    this.chatPic3 = chatPic3;
    this.chatPic4 = chatPic4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg4Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg4Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the parent's layout params but leaves attaching to the
    // check below; that check calls addView on parent, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_img_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg4Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // Lookups go from chat_pic_1 to chat_pic_4 and break at the first null. If only chat_pic_4 is
    // absent, the first three succeed and id ends at R.id.chat_pic_4 for the message below.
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

      id = R.id.chat_pic_4;
      FCImageView chatPic4 = ViewBindings.findChildViewById(rootView, id);
      if (chatPic4 == null) {
        break missingId;
      }

      // Reached only when all four images are found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new UyaloLayoutListItemChatContentImg4Binding((LinearLayout) rootView, chatPic1,
          chatPic2, chatPic3, chatPic4);
    }
    // Resolves the failed id to its resource name, so the exception text names the view rather
    // than a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the five-image chat layout: a LinearLayout root holding FCImageView children chat_pic_1 to
 * chat_pic_5. inflate builds the tree from R.layout.uyalo_layout_list_item_chat_content_img_5 and
 * passes its root to bind. bind resolves all five images by id and passes them with the root to
 * the private constructor, whose final fields fix the binding to that tree.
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

public final class UyaloLayoutListItemChatContentImg5Binding implements ViewBinding {
  /**
   * Returned by getRoot as the LinearLayout that holds the five images.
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

  @NonNull
  public final FCImageView chatPic5;

  private UyaloLayoutListItemChatContentImg5Binding(@NonNull LinearLayout rootView,
      @NonNull FCImageView chatPic1, @NonNull FCImageView chatPic2, @NonNull FCImageView chatPic3,
      @NonNull FCImageView chatPic4, @NonNull FCImageView chatPic5) {
    this.rootView = rootView;
    this.chatPic1 = chatPic1;
    this.chatPic2 = chatPic2;
    this.chatPic3 = chatPic3;
    this.chatPic4 = chatPic4;
    this.chatPic5 = chatPic5;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg5Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The root is attached below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_img_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg5Binding bind(@NonNull View rootView) {
    // On a missing view, id holds the one that was not found.
    int id;
    // The five lookups run in number order and the first null ends the block. With chat_pic_3 and
    // chat_pic_5 both absent, the break comes at the third step, so id stays at R.id.chat_pic_3
    // and chat_pic_5 is never checked.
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

      id = R.id.chat_pic_5;
      FCImageView chatPic5 = ViewBindings.findChildViewById(rootView, id);
      if (chatPic5 == null) {
        break missingId;
      }

      // Runs only after all five images are found; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new UyaloLayoutListItemChatContentImg5Binding((LinearLayout) rootView, chatPic1,
          chatPic2, chatPic3, chatPic4, chatPic5);
    }
    // The failed id becomes its resource name in the NullPointerException message, so the binding
    // fails without returning a partial object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

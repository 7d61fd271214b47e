/*
 * Gives typed access to a list item layout whose LinearLayout root holds six FCImageView children,
 * so callers skip repeated lookups by id. Both inflate overloads build the view tree and pass it
 * to bind. bind resolves the children in order from chat_pic_1 to chat_pic_6 and stops at the
 * first one that is absent. An instance holds only these view references, each set once through
 * the private constructor.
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

public final class UyaloLayoutListItemChatContentImg6Binding implements ViewBinding {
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

  @NonNull
  public final FCImageView chatPic6;

  /**
   * Private, so bind is the only way to create an instance, and every view it stores has already
   * been checked as non-null.
   */
  private UyaloLayoutListItemChatContentImg6Binding(@NonNull LinearLayout rootView,
      @NonNull FCImageView chatPic1, @NonNull FCImageView chatPic2, @NonNull FCImageView chatPic3,
      @NonNull FCImageView chatPic4, @NonNull FCImageView chatPic5, @NonNull FCImageView chatPic6) {
    this.rootView = rootView;
    this.chatPic1 = chatPic1;
    this.chatPic2 = chatPic2;
    this.chatPic3 = chatPic3;
    this.chatPic4 = chatPic4;
    this.chatPic5 = chatPic5;
    this.chatPic6 = chatPic6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg6Binding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_img_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentImg6Binding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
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

      id = R.id.chat_pic_6;
      FCImageView chatPic6 = ViewBindings.findChildViewById(rootView, id);
      if (chatPic6 == null) {
        break missingId;
      }

      // The cast runs only after every lookup has succeeded, so a root that is not a LinearLayout
      // fails here with a ClassCastException rather than the missing-view error.
      return new UyaloLayoutListItemChatContentImg6Binding((LinearLayout) rootView, chatPic1,
          chatPic2, chatPic3, chatPic4, chatPic5, chatPic6);
    }
    // Example: if chat_pic_4 is absent, the block exits with id still holding R.id.chat_pic_4. The
    // message then names chat_pic_4, and chat_pic_5 and chat_pic_6 are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

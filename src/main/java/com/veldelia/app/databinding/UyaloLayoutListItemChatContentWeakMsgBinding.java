/*
 * Binds the weak-message chat item: a RelativeLayout root with a date TextView, an FCHeadImageView
 * and a message TextView. Both inflate overloads pass the inflated root to bind. bind looks up the
 * three children by id in the order date, head, message, and returns a binding only when all are
 * found; otherwise it throws naming the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutListItemChatContentWeakMsgBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView chatWeakDate;

  /**
   * The view with id chat_weak_head must be an FCHeadImageView or a subclass of it, or the typed
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final FCHeadImageView chatWeakHead;

  @NonNull
  public final TextView chatWeakMsg;

  private UyaloLayoutListItemChatContentWeakMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView chatWeakDate, @NonNull FCHeadImageView chatWeakHead,
      @NonNull TextView chatWeakMsg) {
    this.rootView = rootView;
    this.chatWeakDate = chatWeakDate;
    this.chatWeakHead = chatWeakHead;
    this.chatWeakMsg = chatWeakMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentWeakMsgBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentWeakMsgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching is left to the branch below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_weak_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentWeakMsgBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // For example, if chat_weak_date is missing, the search stops at once and the exception names
    // it, even if the head and message views are also missing.
    missingId: {
      id = R.id.chat_weak_date;
      TextView chatWeakDate = ViewBindings.findChildViewById(rootView, id);
      if (chatWeakDate == null) {
        break missingId;
      }

      id = R.id.chat_weak_head;
      FCHeadImageView chatWeakHead = ViewBindings.findChildViewById(rootView, id);
      if (chatWeakHead == null) {
        break missingId;
      }

      id = R.id.chat_weak_msg;
      TextView chatWeakMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatWeakMsg == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the rootView field; any other root type throws
      // ClassCastException here.
      return new UyaloLayoutListItemChatContentWeakMsgBinding((RelativeLayout) rootView, chatWeakDate,
          chatWeakHead, chatWeakMsg);
    }
    // id holds the first failed lookup, turned here into its package:type/entry resource name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the rating item layout: a LinearLayout root holding a MaterialRatingBar, four TextViews
 * and an AutoNextLineLinearLayout of tags. inflate builds the view tree and passes it to bind.
 * bind resolves the six children by id in a fixed order and builds the binding only when every one
 * is present. The fields never change after construction, so callers reach the views through them
 * instead of repeating id lookups.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.AutoNextLineLinearLayout;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class UyaloLayoutListItemChatContentPhoneCallRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialRatingBar chatPhoneCallRatingBar;

  @NonNull
  public final TextView chatPhoneCallRatingBtn;

  @NonNull
  public final TextView chatPhoneCallRatingConsume;

  @NonNull
  public final TextView chatPhoneCallRatingDuration;

  @NonNull
  public final TextView chatPhoneCallRatingTitle;

  /**
   * The view found under chat_phone_call_tags must be an AutoNextLineLinearLayout or a subclass of
   * it. findChildViewById returns it through a generic type, so a view of another class fails with
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final AutoNextLineLinearLayout chatPhoneCallTags;

  private UyaloLayoutListItemChatContentPhoneCallRatingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialRatingBar chatPhoneCallRatingBar, @NonNull TextView chatPhoneCallRatingBtn,
      @NonNull TextView chatPhoneCallRatingConsume, @NonNull TextView chatPhoneCallRatingDuration,
      @NonNull TextView chatPhoneCallRatingTitle,
      @NonNull AutoNextLineLinearLayout chatPhoneCallTags) {
    this.rootView = rootView;
    this.chatPhoneCallRatingBar = chatPhoneCallRatingBar;
    this.chatPhoneCallRatingBtn = chatPhoneCallRatingBtn;
    this.chatPhoneCallRatingConsume = chatPhoneCallRatingConsume;
    this.chatPhoneCallRatingDuration = chatPhoneCallRatingDuration;
    this.chatPhoneCallRatingTitle = chatPhoneCallRatingTitle;
    this.chatPhoneCallTags = chatPhoneCallTags;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentPhoneCallRatingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root has no layout parameters from a container and is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentPhoneCallRatingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so when attachToParent is true the root is added
    // exactly once, by the addView below. That path needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_phone_call_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentPhoneCallRatingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Only the first missing view is ever reported. If both the title and the tags are absent, the
    // exception names chat_phone_call_rating_title, and a later run with the title restored fails
    // on chat_phone_call_tags.
    missingId: {
      id = R.id.chat_phone_call_rating_bar;
      MaterialRatingBar chatPhoneCallRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallRatingBar == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_btn;
      TextView chatPhoneCallRatingBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallRatingBtn == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_consume;
      TextView chatPhoneCallRatingConsume = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallRatingConsume == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_duration;
      TextView chatPhoneCallRatingDuration = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallRatingDuration == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_rating_title;
      TextView chatPhoneCallRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallRatingTitle == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_tags;
      AutoNextLineLinearLayout chatPhoneCallTags = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallTags == null) {
        break missingId;
      }

      // The root must be a LinearLayout, matching the rootView field type; any other root type
      // throws ClassCastException here.
      return new UyaloLayoutListItemChatContentPhoneCallRatingBinding((LinearLayout) rootView,
          chatPhoneCallRatingBar, chatPhoneCallRatingBtn, chatPhoneCallRatingConsume,
          chatPhoneCallRatingDuration, chatPhoneCallRatingTitle, chatPhoneCallTags);
    }
    // The message carries the full resource name of the failed id, in package:type/entry form,
    // such as an entry of chat_phone_call_rating_btn when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the voice chat item: a RelativeLayout root with three ImageViews, an inner RelativeLayout
 * and a TextView for the time length. inflate builds the views and hands the root to bind. bind
 * finds the five children by id in field order and builds the binding only when all of them
 * resolve. All fields are final and non-null, so a caller can update the icon, duration text and
 * error state directly.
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

public final class UyaloLayoutListItemChatContentVoiceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatVoiceErrorImage;

  @NonNull
  public final ImageView chatVoiceIcon;

  /**
   * This is a second RelativeLayout inside the root, distinct from rootView, and is found by id
   * like the other children.
   */
  @NonNull
  public final RelativeLayout chatVoiceLayout;

  /**
   * Typed as TextView, so the view with id chat_voice_time_length must be a TextView or a subclass
   * of it, or bind fails with ClassCastException.
   */
  @NonNull
  public final TextView chatVoiceTimeLength;

  @NonNull
  public final ImageView chatVoiceTips;

  private UyaloLayoutListItemChatContentVoiceBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatVoiceErrorImage, @NonNull ImageView chatVoiceIcon,
      @NonNull RelativeLayout chatVoiceLayout, @NonNull TextView chatVoiceTimeLength,
      @NonNull ImageView chatVoiceTips) {
    this.rootView = rootView;
    this.chatVoiceErrorImage = chatVoiceErrorImage;
    this.chatVoiceIcon = chatVoiceIcon;
    this.chatVoiceLayout = chatVoiceLayout;
    this.chatVoiceTimeLength = chatVoiceTimeLength;
    this.chatVoiceTips = chatVoiceTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentVoiceBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout parameters and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentVoiceBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here, so the addView below is the only attach. That branch needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_voice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentVoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Five lookups run in sequence, and the first null breaks out. For example, with
    // chat_voice_layout absent, the icon and error image are found, id becomes chat_voice_layout,
    // and the time length and tips are never searched.
    missingId: {
      id = R.id.chat_voice_error_image;
      ImageView chatVoiceErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceErrorImage == null) {
        break missingId;
      }

      id = R.id.chat_voice_icon;
      ImageView chatVoiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceIcon == null) {
        break missingId;
      }

      id = R.id.chat_voice_layout;
      RelativeLayout chatVoiceLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceLayout == null) {
        break missingId;
      }

      id = R.id.chat_voice_time_length;
      TextView chatVoiceTimeLength = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceTimeLength == null) {
        break missingId;
      }

      id = R.id.chat_voice_tips;
      ImageView chatVoiceTips = ViewBindings.findChildViewById(rootView, id);
      if (chatVoiceTips == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, matching the rootView field, or the cast throws
      // ClassCastException.
      return new UyaloLayoutListItemChatContentVoiceBinding((RelativeLayout) rootView,
          chatVoiceErrorImage, chatVoiceIcon, chatVoiceLayout, chatVoiceTimeLength, chatVoiceTips);
    }
    // The resource name is taken from id as it stood when the break happened, so the message names
    // exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

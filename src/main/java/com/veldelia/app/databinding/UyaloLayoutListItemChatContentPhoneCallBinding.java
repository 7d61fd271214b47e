/*
 * Holds the views of the phone-call chat item: a RelativeLayout root with an icon ImageView, an
 * inner RelativeLayout and a TextView, each exposed as a final field. Both inflate overloads build
 * the view tree and pass its root to bind. bind looks up the three children by id and constructs
 * the binding only when all of them are found, so every field is set once it exists.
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

public final class UyaloLayoutListItemChatContentPhoneCallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView chatPhoneCallIcon;

  @NonNull
  public final RelativeLayout chatPhoneCallLayout;

  @NonNull
  public final TextView chatPhoneCallText;

  private UyaloLayoutListItemChatContentPhoneCallBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView chatPhoneCallIcon, @NonNull RelativeLayout chatPhoneCallLayout,
      @NonNull TextView chatPhoneCallText) {
    this.rootView = rootView;
    this.chatPhoneCallIcon = chatPhoneCallIcon;
    this.chatPhoneCallLayout = chatPhoneCallLayout;
    this.chatPhoneCallText = chatPhoneCallText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentPhoneCallBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentPhoneCallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root's layout parameters
    // from parent without adding it, so the addView below is the only attach. A true
    // attachToParent therefore needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_phone_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentPhoneCallBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.chat_phone_call_icon;
      ImageView chatPhoneCallIcon = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallIcon == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_layout;
      RelativeLayout chatPhoneCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallLayout == null) {
        break missingId;
      }

      id = R.id.chat_phone_call_text;
      TextView chatPhoneCallText = ViewBindings.findChildViewById(rootView, id);
      if (chatPhoneCallText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type makes bind
      // throw ClassCastException here.
      return new UyaloLayoutListItemChatContentPhoneCallBinding((RelativeLayout) rootView,
          chatPhoneCallIcon, chatPhoneCallLayout, chatPhoneCallText);
    }
    // id still holds the lookup that failed. For example, if the icon is found but
    // chat_phone_call_layout is not, the message names chat_phone_call_layout as a
    // package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

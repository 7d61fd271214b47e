/*
 * Wraps the inflated chat-frame list item layout, whose root is a LinearLayout, and exposes eleven
 * of its descendant views as typed final fields so callers don't repeat ID lookups. Callers either
 * call inflate, which inflates the layout resource and hands the result to bind, or call bind
 * directly on a view they already hold. bind looks up each child by ID in a fixed order and calls
 * the private constructor only after all are found, so every field of an instance is filled. If
 * any child is absent, bind throws instead of returning a partial binding. Nothing in the class
 * changes after construction.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutListItemChatFrameBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind casts the passed view to LinearLayout
   * to fill it, so a root of any other type makes bind fail with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatDateTime;

  /**
   * Typed as plain View, so any view class under chat_discuss_feed_group satisfies the lookup;
   * callers needing a subtype must cast.
   */
  @NonNull
  public final View chatDiscussFeedGroup;

  @NonNull
  public final FCHeadImageView chatFrameHead;

  @NonNull
  public final TextView chatFrameTime;

  @NonNull
  public final ImageView chatVipView;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final RelativeLayout highlightArea;

  @NonNull
  public final RelativeLayout itemFrame;

  @NonNull
  public final LinearLayout newMsgTag;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout stateLayout;

  private UyaloLayoutListItemChatFrameBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chatDateTime, @NonNull View chatDiscussFeedGroup,
      @NonNull FCHeadImageView chatFrameHead, @NonNull TextView chatFrameTime,
      @NonNull ImageView chatVipView, @NonNull TextView errorText,
      @NonNull RelativeLayout highlightArea, @NonNull RelativeLayout itemFrame,
      @NonNull LinearLayout newMsgTag, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout stateLayout) {
    this.rootView = rootView;
    this.chatDateTime = chatDateTime;
    this.chatDiscussFeedGroup = chatDiscussFeedGroup;
    this.chatFrameHead = chatFrameHead;
    this.chatFrameTime = chatFrameTime;
    this.chatVipView = chatVipView;
    this.errorText = errorText;
    this.highlightArea = highlightArea;
    this.itemFrame = itemFrame;
    this.newMsgTag = newMsgTag;
    this.progressBar = progressBar;
    this.stateLayout = stateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatFrameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatFrameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while always using false lets the inflater build layout params suited to
    // parent without adding the view; attaching, if asked, is done separately just below.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_frame, parent, false);
    if (attachToParent) {
      // Adds the root only after inflation, so bind below runs on a view that is already in parent
      // when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatFrameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found. Full success returns from inside, so the code after the block runs only on
    // failure.
    missingId: {
      id = R.id.chat_date_time;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when nothing carries the ID.
      TextView chatDateTime = ViewBindings.findChildViewById(rootView, id);
      if (chatDateTime == null) {
        break missingId;
      }

      id = R.id.chat_discuss_feed_group;
      // Example: if chat_date_time was found but this lookup returns null, the break leaves id
      // equal to R.id.chat_discuss_feed_group and the message names that ID, not any later one.
      View chatDiscussFeedGroup = ViewBindings.findChildViewById(rootView, id);
      if (chatDiscussFeedGroup == null) {
        break missingId;
      }

      id = R.id.chat_frame_head;
      FCHeadImageView chatFrameHead = ViewBindings.findChildViewById(rootView, id);
      if (chatFrameHead == null) {
        break missingId;
      }

      id = R.id.chat_frame_time;
      TextView chatFrameTime = ViewBindings.findChildViewById(rootView, id);
      if (chatFrameTime == null) {
        break missingId;
      }

      id = R.id.chat_vip_view;
      ImageView chatVipView = ViewBindings.findChildViewById(rootView, id);
      if (chatVipView == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.highlight_area;
      RelativeLayout highlightArea = ViewBindings.findChildViewById(rootView, id);
      if (highlightArea == null) {
        break missingId;
      }

      id = R.id.item_frame;
      RelativeLayout itemFrame = ViewBindings.findChildViewById(rootView, id);
      if (itemFrame == null) {
        break missingId;
      }

      id = R.id.new_msg_tag;
      LinearLayout newMsgTag = ViewBindings.findChildViewById(rootView, id);
      if (newMsgTag == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.state_layout;
      LinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded, so the constructor never receives a null
      // child.
      return new UyaloLayoutListItemChatFrameBinding((LinearLayout) rootView, chatDateTime,
          chatDiscussFeedGroup, chatFrameHead, chatFrameTime, chatVipView, errorText, highlightArea,
          itemFrame, newMsgTag, progressBar, stateLayout);
    }
    // The full resource name goes into the message, for example "com.veldelia.app:id/chat_date_time".
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required child, using NullPointerException as the exception
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

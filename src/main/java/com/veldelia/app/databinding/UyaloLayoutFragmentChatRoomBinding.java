/*
 * Binds the views of the chat-room layout resource to typed, non-null fields, so callers can reach
 * them without repeated lookups. Callers either use inflate, which inflates
 * R.layout.uyalo_layout_fragment_chat_room and hands the result to bind, or call bind directly on
 * a view inflated elsewhere. bind finds each required child by ID in a fixed order. It builds the
 * binding only when all of them are found, and otherwise throws naming the first missing ID. The
 * root must be an AdjustSizeRelativeLayout, and getRoot returns that same object, which is also
 * exposed as adjustSizeLayout.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.auv.fun.emojilibs.EmojiconEditText;
import com.kaisengao.likeview.like.KsgLikeView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;
import com.veldelia.app.ui.chat.AdjustSizeRelativeLayout;
import com.veldelia.pictureservice.view.FCHeadImageView;

/**
 * The constructor is private and only bind calls it, so every field has passed bind's null check
 * before an instance exists; callers can use the public views without checking for null.
 */
public final class UyaloLayoutFragmentChatRoomBinding implements ViewBinding {
  /**
   * Same object as adjustSizeLayout: bind passes the root view twice, once for this private field
   * that getRoot returns and once for the public field.
   */
  @NonNull
  private final AdjustSizeRelativeLayout rootView;

  @NonNull
  public final AdjustSizeRelativeLayout adjustSizeLayout;

  @NonNull
  public final LinearLayout chatCallLayout;

  @NonNull
  public final ImageView chatEmojiView;

  @NonNull
  public final KsgLikeView chatFloatHeart;

  @NonNull
  public final FrameLayout chatNoMsg;

  @NonNull
  public final FCHeadImageView chatNoMsgHead;

  @NonNull
  public final TextView chatNoMsgText;

  @NonNull
  public final ConstraintLayout chatTextLay;

  @NonNull
  public final ImageView chatToolGallery;

  @NonNull
  public final ImageView chatToolGift;

  @NonNull
  public final LinearLayout chatToolLay;

  @NonNull
  public final EmojiconEditText editInput;

  @NonNull
  public final View editingCover;

  @NonNull
  public final ConstraintLayout funcLayout;

  @NonNull
  public final LinearLayout funcLayoutMoreLayout;

  @NonNull
  public final FCHeadImageView mentionHead;

  @NonNull
  public final LinearLayout mentionLayout;

  @NonNull
  public final FCHeadImageView mentionRoleImage;

  @NonNull
  public final TextView mentionRoleName;

  @NonNull
  public final TextView mentionText;

  @NonNull
  public final TextView newMsgNum;

  @NonNull
  public final CardView newMsgNumCard;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ImageView sendMsg;

  @NonNull
  public final TextView tcpConnecting;

  @NonNull
  public final LinearLayout topLayout;

  /**
   * Stores each view as given and does no lookups or checks of its own, so the non-null promise on
   * every field rests entirely on bind.
   */
  private UyaloLayoutFragmentChatRoomBinding(@NonNull AdjustSizeRelativeLayout rootView,
      @NonNull AdjustSizeRelativeLayout adjustSizeLayout, @NonNull LinearLayout chatCallLayout,
      @NonNull ImageView chatEmojiView, @NonNull KsgLikeView chatFloatHeart,
      @NonNull FrameLayout chatNoMsg, @NonNull FCHeadImageView chatNoMsgHead,
      @NonNull TextView chatNoMsgText, @NonNull ConstraintLayout chatTextLay,
      @NonNull ImageView chatToolGallery, @NonNull ImageView chatToolGift,
      @NonNull LinearLayout chatToolLay, @NonNull EmojiconEditText editInput,
      @NonNull View editingCover, @NonNull ConstraintLayout funcLayout,
      @NonNull LinearLayout funcLayoutMoreLayout, @NonNull FCHeadImageView mentionHead,
      @NonNull LinearLayout mentionLayout, @NonNull FCHeadImageView mentionRoleImage,
      @NonNull TextView mentionRoleName, @NonNull TextView mentionText, @NonNull TextView newMsgNum,
      @NonNull CardView newMsgNumCard, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ImageView sendMsg,
      @NonNull TextView tcpConnecting, @NonNull LinearLayout topLayout) {
    this.rootView = rootView;
    this.adjustSizeLayout = adjustSizeLayout;
    this.chatCallLayout = chatCallLayout;
    this.chatEmojiView = chatEmojiView;
    this.chatFloatHeart = chatFloatHeart;
    this.chatNoMsg = chatNoMsg;
    this.chatNoMsgHead = chatNoMsgHead;
    this.chatNoMsgText = chatNoMsgText;
    this.chatTextLay = chatTextLay;
    this.chatToolGallery = chatToolGallery;
    this.chatToolGift = chatToolGift;
    this.chatToolLay = chatToolLay;
    this.editInput = editInput;
    this.editingCover = editingCover;
    this.funcLayout = funcLayout;
    this.funcLayoutMoreLayout = funcLayoutMoreLayout;
    this.mentionHead = mentionHead;
    this.mentionLayout = mentionLayout;
    this.mentionRoleImage = mentionRoleImage;
    this.mentionRoleName = mentionRoleName;
    this.mentionText = mentionText;
    this.newMsgNum = newMsgNum;
    this.newMsgNumCard = newMsgNumCard;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.sendMsg = sendMsg;
    this.tcpConnecting = tcpConnecting;
    this.topLayout = topLayout;
  }

  @Override
  @NonNull
  public AdjustSizeRelativeLayout getRoot() {
    // Returns the view that was handed to bind, which for the inflate overloads is the freshly
    // inflated top of the layout.
    return rootView;
  }

  @NonNull
  public static UyaloLayoutFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the returned root has no parent and no layout params
    // derived from one until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is still
    // passed so the root's layout params can be generated from it. Attaching is done separately
    // below because LayoutInflater.inflate returns the parent, not the inflated view, when it
    // attaches, and bind needs the inflated view itself.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_chat_room, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException; the @Nullable on parent only holds when attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentChatRoomBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the message below is built from.
    int id;
    // Each break jumps past the return to the exception after this block; reaching the return
    // means every lookup found its view.
    missingId: {
      // This cast runs before any lookup, so a root of another class fails with ClassCastException
      // instead of the missing-view exception.
      AdjustSizeRelativeLayout adjustSizeLayout = (AdjustSizeRelativeLayout) rootView;

      // id is set before each lookup to keep it in step with the view being searched for. The
      // lookups stop at the first null, so only one missing ID is ever reported even when several
      // views are absent.
      id = R.id.chat_call_layout;
      // The result is cast to the variable's declared type, so a view found under this ID but of
      // another class fails with ClassCastException at this assignment rather than being reported
      // as missing.
      LinearLayout chatCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatCallLayout == null) {
        break missingId;
      }

      id = R.id.chat_emoji_view;
      ImageView chatEmojiView = ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiView == null) {
        break missingId;
      }

      id = R.id.chat_float_heart;
      KsgLikeView chatFloatHeart = ViewBindings.findChildViewById(rootView, id);
      if (chatFloatHeart == null) {
        break missingId;
      }

      id = R.id.chat_no_msg;
      FrameLayout chatNoMsg = ViewBindings.findChildViewById(rootView, id);
      if (chatNoMsg == null) {
        break missingId;
      }

      id = R.id.chat_no_msg_head;
      FCHeadImageView chatNoMsgHead = ViewBindings.findChildViewById(rootView, id);
      if (chatNoMsgHead == null) {
        break missingId;
      }

      id = R.id.chat_no_msg_text;
      TextView chatNoMsgText = ViewBindings.findChildViewById(rootView, id);
      if (chatNoMsgText == null) {
        break missingId;
      }

      id = R.id.chat_text_lay;
      ConstraintLayout chatTextLay = ViewBindings.findChildViewById(rootView, id);
      if (chatTextLay == null) {
        break missingId;
      }

      id = R.id.chat_tool_gallery;
      ImageView chatToolGallery = ViewBindings.findChildViewById(rootView, id);
      if (chatToolGallery == null) {
        break missingId;
      }

      id = R.id.chat_tool_gift;
      ImageView chatToolGift = ViewBindings.findChildViewById(rootView, id);
      if (chatToolGift == null) {
        break missingId;
      }

      id = R.id.chat_tool_lay;
      LinearLayout chatToolLay = ViewBindings.findChildViewById(rootView, id);
      if (chatToolLay == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EmojiconEditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.editing_cover;
      // Declared as plain View, so a view of any class under this ID is accepted.
      View editingCover = ViewBindings.findChildViewById(rootView, id);
      if (editingCover == null) {
        break missingId;
      }

      id = R.id.func_layout;
      ConstraintLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.func_layout_more_layout;
      LinearLayout funcLayoutMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutMoreLayout == null) {
        break missingId;
      }

      id = R.id.mention_head;
      FCHeadImageView mentionHead = ViewBindings.findChildViewById(rootView, id);
      if (mentionHead == null) {
        break missingId;
      }

      id = R.id.mention_layout;
      LinearLayout mentionLayout = ViewBindings.findChildViewById(rootView, id);
      if (mentionLayout == null) {
        break missingId;
      }

      id = R.id.mention_role_image;
      FCHeadImageView mentionRoleImage = ViewBindings.findChildViewById(rootView, id);
      if (mentionRoleImage == null) {
        break missingId;
      }

      id = R.id.mention_role_name;
      TextView mentionRoleName = ViewBindings.findChildViewById(rootView, id);
      if (mentionRoleName == null) {
        break missingId;
      }

      id = R.id.mention_text;
      TextView mentionText = ViewBindings.findChildViewById(rootView, id);
      if (mentionText == null) {
        break missingId;
      }

      id = R.id.new_msg_num;
      TextView newMsgNum = ViewBindings.findChildViewById(rootView, id);
      if (newMsgNum == null) {
        break missingId;
      }

      id = R.id.new_msg_num_card;
      CardView newMsgNumCard = ViewBindings.findChildViewById(rootView, id);
      if (newMsgNumCard == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.send_msg;
      ImageView sendMsg = ViewBindings.findChildViewById(rootView, id);
      if (sendMsg == null) {
        break missingId;
      }

      id = R.id.tcp_connecting;
      TextView tcpConnecting = ViewBindings.findChildViewById(rootView, id);
      if (tcpConnecting == null) {
        break missingId;
      }

      id = R.id.top_layout;
      LinearLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // rootView is cast again for the private root and also passed as adjustSizeLayout, so both
      // fields hold the same instance.
      return new UyaloLayoutFragmentChatRoomBinding((AdjustSizeRelativeLayout) rootView,
          adjustSizeLayout, chatCallLayout, chatEmojiView, chatFloatHeart, chatNoMsg, chatNoMsgHead,
          chatNoMsgText, chatTextLay, chatToolGallery, chatToolGift, chatToolLay, editInput,
          editingCover, funcLayout, funcLayoutMoreLayout, mentionHead, mentionLayout,
          mentionRoleImage, mentionRoleName, mentionText, newMsgNum, newMsgNumCard, recyclerView,
          refreshLayout, sendMsg, tcpConnecting, topLayout);
    }
    // Only reached through a break. getResourceName turns the numeric id into its
    // package:type/entry name; for example, a missing chat_emoji_view gives a message ending in
    // id/chat_emoji_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view is reported with this NullPointerException type; it is raised
    // deliberately here, not by dereferencing a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

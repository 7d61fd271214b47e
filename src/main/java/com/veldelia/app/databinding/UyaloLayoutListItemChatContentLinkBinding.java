/*
 * Binds a shared-link chat item whose RelativeLayout root contains a ConstraintLayout, two
 * TextViews, an ImageView, an FCHeadImageView and a plain View. Both inflate overloads hand the
 * tree to bind. bind first takes the root itself as chatLinkLayout, then looks up the six children
 * in a fixed order and throws on the first one missing. The instance only holds these references,
 * which are set once in the private constructor.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutListItemChatContentLinkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root to fill both, so changes made through either
   * affect the same view.
   */
  @NonNull
  public final RelativeLayout chatLinkLayout;

  @NonNull
  public final ImageView chatShareLinkCenterImg;

  @NonNull
  public final TextView chatShareLinkDesc;

  @NonNull
  public final FCHeadImageView chatShareLinkHead;

  @NonNull
  public final ConstraintLayout chatShareLinkRootLayout;

  @NonNull
  public final TextView chatShareLinkTitle;

  @NonNull
  public final View clickerArea;

  /**
   * Private, so bind is the only caller and all eight references are non-null when stored.
   */
  private UyaloLayoutListItemChatContentLinkBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatLinkLayout, @NonNull ImageView chatShareLinkCenterImg,
      @NonNull TextView chatShareLinkDesc, @NonNull FCHeadImageView chatShareLinkHead,
      @NonNull ConstraintLayout chatShareLinkRootLayout, @NonNull TextView chatShareLinkTitle,
      @NonNull View clickerArea) {
    this.rootView = rootView;
    this.chatLinkLayout = chatLinkLayout;
    this.chatShareLinkCenterImg = chatShareLinkCenterImg;
    this.chatShareLinkDesc = chatShareLinkDesc;
    this.chatShareLinkHead = chatShareLinkHead;
    this.chatShareLinkRootLayout = chatShareLinkRootLayout;
    this.chatShareLinkTitle = chatShareLinkTitle;
    this.clickerArea = clickerArea;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatContentLinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params and never attached here. Attaching is done
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_content_link, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatContentLinkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Unlike the child views, this needs no lookup and cannot be missing. The cast also runs
      // before any lookup, so a root that is not a RelativeLayout throws ClassCastException before
      // any id is checked.
      RelativeLayout chatLinkLayout = (RelativeLayout) rootView;

      id = R.id.chat_share_link_center_img;
      ImageView chatShareLinkCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkCenterImg == null) {
        break missingId;
      }

      id = R.id.chat_share_link_desc;
      TextView chatShareLinkDesc = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkDesc == null) {
        break missingId;
      }

      id = R.id.chat_share_link_head;
      FCHeadImageView chatShareLinkHead = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkHead == null) {
        break missingId;
      }

      id = R.id.chat_share_link_root_layout;
      ConstraintLayout chatShareLinkRootLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkRootLayout == null) {
        break missingId;
      }

      id = R.id.chat_share_link_title;
      TextView chatShareLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (chatShareLinkTitle == null) {
        break missingId;
      }

      id = R.id.clicker_area;
      // Typed as a plain View, so any view class carrying clicker_area satisfies this check.
      View clickerArea = ViewBindings.findChildViewById(rootView, id);
      if (clickerArea == null) {
        break missingId;
      }

      return new UyaloLayoutListItemChatContentLinkBinding((RelativeLayout) rootView, chatLinkLayout,
          chatShareLinkCenterImg, chatShareLinkDesc, chatShareLinkHead, chatShareLinkRootLayout,
          chatShareLinkTitle, clickerArea);
    }
    // Example: if the title TextView is absent, the last assignment was
    // R.id.chat_share_link_title, so the message names chat_share_link_title and clicker_area is
    // never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the chat card list item layout, whose root is a ConstraintLayout, to typed fields for nine
 * descendant views plus the root. inflate loads the layout resource and passes the result to bind;
 * bind may also be called directly on an already inflated view. bind resolves each child ID in
 * turn and calls the private constructor only after all have been found, so every field of an
 * instance is non-null. The public chatOppizeRootView field and the private rootView field both
 * hold the same root object, one for callers and one for getRoot.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.IconTextBtn;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemChatOppizeCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the very view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Set to the same object as the root rather than found by ID, since the lookup helper only
   * searches below the root; callers can use it interchangeably with getRoot.
   */
  @NonNull
  public final ConstraintLayout chatOppizeRootView;

  @NonNull
  public final FCImageView chatOppozeCardHead;

  @NonNull
  public final LinearLayout chatOppozeCardInfo;

  @NonNull
  public final TextView chatOppozeCardName;

  /**
   * Typed with IconTextBtn, so the view under chat_oppoze_card_sex_age must be that class or a
   * subclass; otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final IconTextBtn chatOppozeCardSexAge;

  @NonNull
  public final TextView chatOppozeCardSignature;

  @NonNull
  public final ImageView chatOppozeCardVip;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final TextView likeText;

  private UyaloLayoutListItemChatOppizeCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatOppizeRootView, @NonNull FCImageView chatOppozeCardHead,
      @NonNull LinearLayout chatOppozeCardInfo, @NonNull TextView chatOppozeCardName,
      @NonNull IconTextBtn chatOppozeCardSexAge, @NonNull TextView chatOppozeCardSignature,
      @NonNull ImageView chatOppozeCardVip, @NonNull ImageView likeIcon,
      @NonNull ConstraintLayout likeLayout, @NonNull TextView likeText) {
    this.rootView = rootView;
    this.chatOppizeRootView = chatOppizeRootView;
    this.chatOppozeCardHead = chatOppozeCardHead;
    this.chatOppozeCardInfo = chatOppozeCardInfo;
    this.chatOppozeCardName = chatOppozeCardName;
    this.chatOppozeCardSexAge = chatOppozeCardSexAge;
    this.chatOppozeCardSignature = chatOppozeCardSignature;
    this.chatOppozeCardVip = chatOppozeCardVip;
    this.likeIcon = likeIcon;
    this.likeLayout = likeLayout;
    this.likeText = likeText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemChatOppizeCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params derived from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemChatOppizeCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, so the inflater only uses parent to build layout params;
    // the attach step happens next and only on request.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_chat_oppize_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths end in bind, so a layout missing a child fails right here at inflation
    // time.
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemChatOppizeCardBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Each failed lookup breaks out of this labeled block with id naming the missing view. Success
    // returns from inside, so the lines after the block run only on failure.
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any ID is checked.
      ConstraintLayout chatOppizeRootView = (ConstraintLayout) rootView;

      id = R.id.chat_oppoze_card_head;
      // findChildViewById returns null when no descendant carries the ID, which triggers the
      // break.
      FCImageView chatOppozeCardHead = ViewBindings.findChildViewById(rootView, id);
      if (chatOppozeCardHead == null) {
        break missingId;
      }

      id = R.id.chat_oppoze_card_info;
      LinearLayout chatOppozeCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (chatOppozeCardInfo == null) {
        break missingId;
      }

      id = R.id.chat_oppoze_card_name;
      TextView chatOppozeCardName = ViewBindings.findChildViewById(rootView, id);
      if (chatOppozeCardName == null) {
        break missingId;
      }

      id = R.id.chat_oppoze_card_sex_age;
      IconTextBtn chatOppozeCardSexAge = ViewBindings.findChildViewById(rootView, id);
      if (chatOppozeCardSexAge == null) {
        break missingId;
      }

      id = R.id.chat_oppoze_card_signature;
      TextView chatOppozeCardSignature = ViewBindings.findChildViewById(rootView, id);
      if (chatOppozeCardSignature == null) {
        break missingId;
      }

      id = R.id.chat_oppoze_card_vip;
      ImageView chatOppozeCardVip = ViewBindings.findChildViewById(rootView, id);
      if (chatOppozeCardVip == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_layout;
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.like_text;
      // Example: if the first eight lookups succeed and this returns null, id still equals
      // R.id.like_text when the block is left, and that is the ID named in the exception.
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      // The first argument and chatOppizeRootView are the same object, cast twice.
      return new UyaloLayoutListItemChatOppizeCardBinding((ConstraintLayout) rootView,
          chatOppizeRootView, chatOppozeCardHead, chatOppozeCardInfo, chatOppozeCardName,
          chatOppozeCardSexAge, chatOppozeCardSignature, chatOppozeCardVip, likeIcon, likeLayout,
          likeText);
    }
    // Gives the full resource name for the exception text, for example
    // "com.veldelia.app:id/like_text".
    String missingId = rootView.getResources().getResourceName(id);
    // Reports a layout lacking a required child, using NullPointerException as the exception type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the twelve required children of the promotional call layout to final fields. inflate
 * builds the view tree from the layout resource and passes its root to bind, and bind can also be
 * called directly on a tree inflated elsewhere. bind looks up each child by ID in a fixed order
 * and throws on the first one it cannot find. Otherwise it builds the holder, whose getRoot
 * returns the ConstraintLayout at the top.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutActivityPromotionalCallBinding implements ViewBinding {
  /**
   * The cast root received by bind; unlike the profile detail binding, this class exposes it only
   * through getRoot and has no public field for it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView answer;

  @NonNull
  public final ImageView answerAnimView;

  @NonNull
  public final TextView answerText;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final TextView inviteVideoCall;

  @NonNull
  public final ImageView refuse;

  @NonNull
  public final TextView refuseText;

  @NonNull
  public final FCHeadImageView userHead;

  @NonNull
  public final ImageView userHeadAnimView1;

  @NonNull
  public final ImageView userHeadAnimView2;

  @NonNull
  public final TextView userName;

  @NonNull
  public final ConstraintLayout viewExperienceCard;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private UyaloLayoutActivityPromotionalCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView answer, @NonNull ImageView answerAnimView, @NonNull TextView answerText,
      @NonNull ImageView bgImage, @NonNull TextView inviteVideoCall, @NonNull ImageView refuse,
      @NonNull TextView refuseText, @NonNull FCHeadImageView userHead,
      @NonNull ImageView userHeadAnimView1, @NonNull ImageView userHeadAnimView2,
      @NonNull TextView userName, @NonNull ConstraintLayout viewExperienceCard) {
    this.rootView = rootView;
    this.answer = answer;
    this.answerAnimView = answerAnimView;
    this.answerText = answerText;
    this.bgImage = bgImage;
    this.inviteVideoCall = inviteVideoCall;
    this.refuse = refuse;
    this.refuseText = refuseText;
    this.userHead = userHead;
    this.userHeadAnimView1 = userHeadAnimView1;
    this.userHeadAnimView2 = userHeadAnimView2;
    this.userName = userName;
    this.viewExperienceCard = viewExperienceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityPromotionalCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityPromotionalCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching is left to the addView below so that
    // root is always the inflated view.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_promotional_call, parent, false);
    // Passing true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // If bind throws, a root attached just above stays in parent.
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityPromotionalCallBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // Lookups search the descendants of rootView in the order written, so with both answer and
    // user_name missing, only answer is named.
    missingId: {
      id = R.id.answer;
      ImageView answer = ViewBindings.findChildViewById(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.answer_anim_view;
      ImageView answerAnimView = ViewBindings.findChildViewById(rootView, id);
      if (answerAnimView == null) {
        break missingId;
      }

      id = R.id.answer_text;
      TextView answerText = ViewBindings.findChildViewById(rootView, id);
      if (answerText == null) {
        break missingId;
      }

      id = R.id.bg_image;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.invite_video_call;
      TextView inviteVideoCall = ViewBindings.findChildViewById(rootView, id);
      if (inviteVideoCall == null) {
        break missingId;
      }

      id = R.id.refuse;
      ImageView refuse = ViewBindings.findChildViewById(rootView, id);
      if (refuse == null) {
        break missingId;
      }

      id = R.id.refuse_text;
      TextView refuseText = ViewBindings.findChildViewById(rootView, id);
      if (refuseText == null) {
        break missingId;
      }

      id = R.id.user_head;
      // The variable's type fixes the lookup type, so a view that has this ID but is not an
      // FCHeadImageView throws ClassCastException here rather than reaching the missing-view
      // error.
      FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_head_anim_view_1;
      ImageView userHeadAnimView1 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadAnimView1 == null) {
        break missingId;
      }

      id = R.id.user_head_anim_view_2;
      ImageView userHeadAnimView2 = ViewBindings.findChildViewById(rootView, id);
      if (userHeadAnimView2 == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.view_experience_card;
      ConstraintLayout viewExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewExperienceCard == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new UyaloLayoutActivityPromotionalCallBinding((ConstraintLayout) rootView, answer,
          answerAnimView, answerText, bgImage, inviteVideoCall, refuse, refuseText, userHead,
          userHeadAnimView1, userHeadAnimView2, userName, viewExperienceCard);
    }
    // Turns the ID of the first missing view into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

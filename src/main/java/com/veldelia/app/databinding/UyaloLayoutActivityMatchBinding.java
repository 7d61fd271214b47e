/*
 * Gives typed access to the views of the uyalo_layout_activity_match layout by finding each one by
 * id under the root and keeping it in a final field. Callers either inflate the layout through one
 * of the two inflate methods or pass an existing root to bind, and both paths build the object in
 * bind. bind checks eighteen ids in a fixed order, and the first one it cannot find ends the
 * method with a NullPointerException that names that id. Unlike the main-screen binding, no field
 * aliases the root; the root is reached only through getRoot.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

/**
 * Holds typed references to the views of the uyalo_layout_activity_match layout, which has a
 * ConstraintLayout root.
 */
public final class UyaloLayoutActivityMatchBinding implements ViewBinding {
  /**
   * The inflated layout root; getRoot returns it, and bind is where the cast to ConstraintLayout
   * can fail.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView animationView1;

  @NonNull
  public final ImageView animationView2;

  @NonNull
  public final ImageView animationView3;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final FrameLayout connectingInfo;

  @NonNull
  public final FCHeadImageView headEnd;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final ImageView matchIconBg;

  @NonNull
  public final ConstraintLayout matchLayout;

  @NonNull
  public final TextView matchState;

  @NonNull
  public final Toolbar matchToolbar;

  @NonNull
  public final TextView matchToolbarTitle;

  @NonNull
  public final ConstraintLayout matchUsersLayout;

  @NonNull
  public final TextView matchWaitingText;

  /**
   * Filled by a child lookup like the other fields, not taken from rootView, so despite its name
   * it is not the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout phoneRoot;

  @NonNull
  public final Button topUp;

  @NonNull
  public final TextView topUpAccelerate;

  /**
   * Private, so every instance passes through bind and has all eighteen views present.
   */
  private UyaloLayoutActivityMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView animationView1, @NonNull ImageView animationView2,
      @NonNull ImageView animationView3, @NonNull ImageButton close,
      @NonNull FrameLayout connectingInfo, @NonNull FCHeadImageView headEnd,
      @NonNull ImageView imageView2, @NonNull ImageView matchIcon, @NonNull ImageView matchIconBg,
      @NonNull ConstraintLayout matchLayout, @NonNull TextView matchState,
      @NonNull Toolbar matchToolbar, @NonNull TextView matchToolbarTitle,
      @NonNull ConstraintLayout matchUsersLayout, @NonNull TextView matchWaitingText,
      @NonNull ConstraintLayout phoneRoot, @NonNull Button topUp,
      @NonNull TextView topUpAccelerate) {
    this.rootView = rootView;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.close = close;
    this.connectingInfo = connectingInfo;
    this.headEnd = headEnd;
    this.imageView2 = imageView2;
    this.matchIcon = matchIcon;
    this.matchIconBg = matchIconBg;
    this.matchLayout = matchLayout;
    this.matchState = matchState;
    this.matchToolbar = matchToolbar;
    this.matchToolbarTitle = matchToolbarTitle;
    this.matchUsersLayout = matchUsersLayout;
    this.matchWaitingText = matchWaitingText;
    this.phoneRoot = phoneRoot;
    this.topUp = topUp;
    this.topUpAccelerate = topUpAccelerate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving the caller to place getRoot() on screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the call would return parent, not the new root;
    // parent is still passed so the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_match, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; the add happens before bind runs,
      // so a missing view throws after the root is already in parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from any check below skips the return and goes straight to the throw after the
    // block.
    missingId: {
      // id is set before each lookup so that, on a break, it identifies the view that was not
      // found.
      id = R.id.animation_view_1;
      ImageView animationView1 = ViewBindings.findChildViewById(rootView, id);
      if (animationView1 == null) {
        break missingId;
      }

      id = R.id.animation_view_2;
      ImageView animationView2 = ViewBindings.findChildViewById(rootView, id);
      if (animationView2 == null) {
        break missingId;
      }

      id = R.id.animation_view_3;
      ImageView animationView3 = ViewBindings.findChildViewById(rootView, id);
      if (animationView3 == null) {
        break missingId;
      }

      id = R.id.close;
      // The lookup is generic, so a view with this id that is not an ImageButton fails with
      // ClassCastException at this assignment rather than returning null.
      ImageButton close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.connecting_info;
      FrameLayout connectingInfo = ViewBindings.findChildViewById(rootView, id);
      if (connectingInfo == null) {
        break missingId;
      }

      id = R.id.head_end;
      FCHeadImageView headEnd = ViewBindings.findChildViewById(rootView, id);
      if (headEnd == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.match_icon;
      ImageView matchIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchIcon == null) {
        break missingId;
      }

      id = R.id.match_icon_bg;
      ImageView matchIconBg = ViewBindings.findChildViewById(rootView, id);
      if (matchIconBg == null) {
        break missingId;
      }

      id = R.id.match_layout;
      ConstraintLayout matchLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchLayout == null) {
        break missingId;
      }

      id = R.id.match_state;
      TextView matchState = ViewBindings.findChildViewById(rootView, id);
      if (matchState == null) {
        break missingId;
      }

      id = R.id.match_toolbar;
      Toolbar matchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (matchToolbar == null) {
        break missingId;
      }

      id = R.id.match_toolbar_title;
      TextView matchToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (matchToolbarTitle == null) {
        break missingId;
      }

      id = R.id.match_users_layout;
      ConstraintLayout matchUsersLayout = ViewBindings.findChildViewById(rootView, id);
      if (matchUsersLayout == null) {
        break missingId;
      }

      id = R.id.match_waiting_text;
      TextView matchWaitingText = ViewBindings.findChildViewById(rootView, id);
      if (matchWaitingText == null) {
        break missingId;
      }

      id = R.id.phone_root;
      ConstraintLayout phoneRoot = ViewBindings.findChildViewById(rootView, id);
      if (phoneRoot == null) {
        break missingId;
      }

      id = R.id.top_up;
      Button topUp = ViewBindings.findChildViewById(rootView, id);
      if (topUp == null) {
        break missingId;
      }

      id = R.id.top_up_accelerate;
      TextView topUpAccelerate = ViewBindings.findChildViewById(rootView, id);
      if (topUpAccelerate == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups are non-null; the root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new UyaloLayoutActivityMatchBinding((ConstraintLayout) rootView, animationView1,
          animationView2, animationView3, close, connectingInfo, headEnd, imageView2, matchIcon,
          matchIconBg, matchLayout, matchState, matchToolbar, matchToolbarTitle, matchUsersLayout,
          matchWaitingText, phoneRoot, topUp, topUpAccelerate);
    }
    // Example: if match_state is absent, the ten earlier lookups have passed, so id holds
    // R.id.match_state and the message ends with a name of the form package:id/match_state. Later
    // ids are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

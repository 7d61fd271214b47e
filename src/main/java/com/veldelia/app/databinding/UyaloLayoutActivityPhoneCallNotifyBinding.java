/*
 * Wraps the inflated phone-call notify layout and holds typed references to its root and ten child
 * views, so callers never look them up by id again. Both inflate overloads end in bind, and bind
 * can also be called on a view inflated elsewhere. bind resolves every required child first and
 * builds the holder only once all are present; otherwise it throws. All fields are final and set
 * once in the constructor, so the holder keeps no other state.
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
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutActivityPhoneCallNotifyBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FCImageView bgImage;

  @NonNull
  public final ImageView btnCancel;

  @NonNull
  public final ImageView btnOk;

  @NonNull
  public final ImageView btnOkAnimView;

  @NonNull
  public final TextView notifyDesc;

  @NonNull
  public final FCImageView notifyIcon;

  @NonNull
  public final TextView notifyTitle;

  @NonNull
  public final ImageView userHeadAnimView1;

  @NonNull
  public final ImageView userHeadAnimView2;

  @NonNull
  public final ConstraintLayout viewExperienceCard;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed
   * bind's null check.
   */
  private UyaloLayoutActivityPhoneCallNotifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull FCImageView bgImage, @NonNull ImageView btnCancel, @NonNull ImageView btnOk,
      @NonNull ImageView btnOkAnimView, @NonNull TextView notifyDesc, @NonNull FCImageView notifyIcon,
      @NonNull TextView notifyTitle, @NonNull ImageView userHeadAnimView1,
      @NonNull ImageView userHeadAnimView2, @NonNull ConstraintLayout viewExperienceCard) {
    this.rootView = rootView;
    this.bgImage = bgImage;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnOkAnimView = btnOkAnimView;
    this.notifyDesc = notifyDesc;
    this.notifyIcon = notifyIcon;
    this.notifyTitle = notifyTitle;
    this.userHeadAnimView1 = userHeadAnimView1;
    this.userHeadAnimView2 = userHeadAnimView2;
    this.viewExperienceCard = viewExperienceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityPhoneCallNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached; the
    // caller must place getRoot() into a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityPhoneCallNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return this layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching, if asked for, is done by hand just
    // below.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_phone_call_notify, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityPhoneCallNotifyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order. If both btn_cancel and notify_title were absent, id would
      // hold btn_cancel when the block is left, and the error would name that one.
      id = R.id.bg_image;
      FCImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      ImageView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btn_ok_anim_view;
      ImageView btnOkAnimView = ViewBindings.findChildViewById(rootView, id);
      if (btnOkAnimView == null) {
        break missingId;
      }

      id = R.id.notify_desc;
      TextView notifyDesc = ViewBindings.findChildViewById(rootView, id);
      if (notifyDesc == null) {
        break missingId;
      }

      id = R.id.notify_icon;
      FCImageView notifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifyIcon == null) {
        break missingId;
      }

      id = R.id.notify_title;
      TextView notifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifyTitle == null) {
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

      id = R.id.view_experience_card;
      ConstraintLayout viewExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewExperienceCard == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast needs the layout root to be a
      // ConstraintLayout; any other root type throws ClassCastException here.
      return new UyaloLayoutActivityPhoneCallNotifyBinding((ConstraintLayout) rootView, bgImage,
          btnCancel, btnOk, btnOkAnimView, notifyDesc, notifyIcon, notifyTitle, userHeadAnimView1,
          userHeadAnimView2, viewExperienceCard);
    }
    // Reachable only through a break, so id is the first missing view's id; getResourceName turns
    // it into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

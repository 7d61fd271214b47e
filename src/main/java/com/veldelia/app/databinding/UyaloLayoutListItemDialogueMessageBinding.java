/*
 * Binds the views of a dialogue message list item layout to typed, final fields so callers avoid
 * repeated id lookups. Both inflate overloads create the layout and pass its root to bind. bind
 * looks up ten child views in a fixed order. It either builds an instance or throws an exception
 * that names the first id it could not find. An instance holds nothing but these references, and
 * getRoot hands back the inflated ConstraintLayout for the caller to place.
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

public final class UyaloLayoutListItemDialogueMessageBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the given view to ConstraintLayout, so a root of any
   * other type fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundMask;

  @NonNull
  public final ConstraintLayout contentLay;

  @NonNull
  public final FCHeadImageView head;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView onlineView;

  @NonNull
  public final View systemNotifyDivider;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView time;

  @NonNull
  public final View touchCover;

  @NonNull
  public final TextView unreadNumber;

  /**
   * Private, so instances come only from bind after every child view has been found, which keeps
   * each field non-null for the binding's lifetime.
   */
  private UyaloLayoutListItemDialogueMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundMask, @NonNull ConstraintLayout contentLay,
      @NonNull FCHeadImageView head, @NonNull TextView name, @NonNull ImageView onlineView,
      @NonNull View systemNotifyDivider, @NonNull TextView text, @NonNull TextView time,
      @NonNull View touchCover, @NonNull TextView unreadNumber) {
    this.rootView = rootView;
    this.backgroundMask = backgroundMask;
    this.contentLay = contentLay;
    this.head = head;
    this.name = name;
    this.onlineView = onlineView;
    this.systemNotifyDivider = systemNotifyDivider;
    this.text = text;
    this.time = time;
    this.touchCover = touchCover;
    this.unreadNumber = unreadNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemDialogueMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemDialogueMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and the addView
    // below does the attaching. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_dialogue_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemDialogueMessageBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so a missing view can be reported by name.
    int id;
    // Each lookup sets id first, so a break leaves id on the view that failed. For example, if
    // background_mask and content_lay are found but head is not, the break after the head lookup
    // reports the head id and no later view is searched.
    missingId: {
      id = R.id.background_mask;
      View backgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (backgroundMask == null) {
        break missingId;
      }

      id = R.id.content_lay;
      ConstraintLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.head;
      FCHeadImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.online_view;
      ImageView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.system_notify_divider;
      View systemNotifyDivider = ViewBindings.findChildViewById(rootView, id);
      if (systemNotifyDivider == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.touch_cover;
      View touchCover = ViewBindings.findChildViewById(rootView, id);
      if (touchCover == null) {
        break missingId;
      }

      id = R.id.unread_number;
      TextView unreadNumber = ViewBindings.findChildViewById(rootView, id);
      if (unreadNumber == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned a view.
      return new UyaloLayoutListItemDialogueMessageBinding((ConstraintLayout) rootView,
          backgroundMask, contentLay, head, name, onlineView, systemNotifyDivider, text, time,
          touchCover, unreadNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the ratings layout so callers get typed references to its views instead of repeated
 * lookups. A caller either inflates the layout through one of the two inflate methods, which both
 * end in bind, or passes an already inflated root straight to bind. bind resolves ten child views
 * by id in a fixed order and fails fast with the resource name of the first one it cannot find, so
 * a constructed instance holds non-null references in every field.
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

public final class UyaloLayoutActivityRatingsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the same view that was passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout callInfo;

  @NonNull
  public final TextView close;

  @NonNull
  public final TextView cost;

  @NonNull
  public final TextView duration;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView ratings;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final FCImageView userHead;

  @NonNull
  public final TextView userNickname;

  @NonNull
  public final View view;

  /**
   * Private so instances come only from bind, which has already checked every view argument for
   * null.
   */
  private UyaloLayoutActivityRatingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout callInfo, @NonNull TextView close, @NonNull TextView cost,
      @NonNull TextView duration, @NonNull ImageView imageView, @NonNull TextView ratings,
      @NonNull TextView textView2, @NonNull FCImageView userHead, @NonNull TextView userNickname,
      @NonNull View view) {
    this.rootView = rootView;
    this.callInfo = callInfo;
    this.close = close;
    this.cost = cost;
    this.duration = duration;
    this.imageView = imageView;
    this.ratings = ratings;
    this.textView2 = textView2;
    this.userHead = userHead;
    this.userNickname = userNickname;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root gets no layout params from a parent and the
    // caller must place getRoot() in the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned View is the layout root rather than the
    // parent, which is what bind needs; the parent, when given, still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_ratings, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityRatingsBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null, which the error message below reports.
    int id;
    missingId: {
      // Each step assigns id before its lookup; if call_info and close are found but cost is
      // absent, id equals R.id.cost when the break runs and the later lookups are skipped.
      id = R.id.call_info;
      ConstraintLayout callInfo = ViewBindings.findChildViewById(rootView, id);
      if (callInfo == null) {
        break missingId;
      }

      id = R.id.close;
      TextView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.cost;
      TextView cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.duration;
      TextView duration = ViewBindings.findChildViewById(rootView, id);
      if (duration == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ratings;
      TextView ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_nickname;
      TextView userNickname = ViewBindings.findChildViewById(rootView, id);
      if (userNickname == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The cast runs only after all ten lookups succeed, so a root of another type fails with
      // ClassCastException rather than the missing-id error.
      return new UyaloLayoutActivityRatingsBinding((ConstraintLayout) rootView, callInfo, close,
          cost, duration, imageView, ratings, textView2, userHead, userNickname, view);
    }
    // Turns the numeric id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

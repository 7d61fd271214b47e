/*
 * Binds the matching-fragment layout, holding its root ConstraintLayout plus ten views found under
 * it: five ImageViews, a Toolbar, two TextViews and two nested ConstraintLayouts. Inflate creates
 * the tree and passes it to bind, which searches for each id in turn and constructs the binding
 * only when every lookup succeeds. The root is stored twice, in the private rootView_ returned by
 * getRoot and in the public rootView field, so both refer to one view object.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutFragmentMatchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView animationView1;

  @NonNull
  public final ImageView animationView2;

  @NonNull
  public final ImageView animationView3;

  @NonNull
  public final ImageView matchIcon;

  @NonNull
  public final ImageView matchIconBg;

  @NonNull
  public final Toolbar matchToolbar;

  @NonNull
  public final TextView matchToolbarTitle;

  @NonNull
  public final ConstraintLayout matchUsersLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so changes made through this
   * field and through getRoot() act on the same view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView startMatchView;

  @NonNull
  public final ConstraintLayout viewExperienceCard;

  private UyaloLayoutFragmentMatchingBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView animationView1, @NonNull ImageView animationView2,
      @NonNull ImageView animationView3, @NonNull ImageView matchIcon,
      @NonNull ImageView matchIconBg, @NonNull Toolbar matchToolbar,
      @NonNull TextView matchToolbarTitle, @NonNull ConstraintLayout matchUsersLayout,
      @NonNull ConstraintLayout rootView, @NonNull TextView startMatchView,
      @NonNull ConstraintLayout viewExperienceCard) {
    this.rootView_ = rootView_;
    this.animationView1 = animationView1;
    this.animationView2 = animationView2;
    this.animationView3 = animationView3;
    this.matchIcon = matchIcon;
    this.matchIconBg = matchIconBg;
    this.matchToolbar = matchToolbar;
    this.matchToolbarTitle = matchToolbarTitle;
    this.matchUsersLayout = matchUsersLayout;
    this.rootView = rootView;
    this.startMatchView = startMatchView;
    this.viewExperienceCard = viewExperienceCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static UyaloLayoutFragmentMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated unattached and without container layout params,
    // and the caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root. Then addView does the
    // attaching, which needs a non-null parent when attachToParent is true or it throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_matching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentMatchingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Id is set before every lookup, so after a break it names the view that failed. With
    // match_toolbar absent, the five image lookups pass, id becomes R.id.match_toolbar, and the
    // message reports match_toolbar rather than any later missing view.
    missingId: {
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

      // This cast runs after the eight lookups before it. If one of those fails, a root that is
      // not a ConstraintLayout is reported as a missing view. If they all succeed, such a root
      // throws ClassCastException here, before start_match_view and view_experience_card are
      // searched.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.start_match_view;
      TextView startMatchView = ViewBindings.findChildViewById(rootView, id);
      if (startMatchView == null) {
        break missingId;
      }

      id = R.id.view_experience_card;
      ConstraintLayout viewExperienceCard = ViewBindings.findChildViewById(rootView, id);
      if (viewExperienceCard == null) {
        break missingId;
      }

      return new UyaloLayoutFragmentMatchingBinding(rootView_, animationView1, animationView2,
          animationView3, matchIcon, matchIconBg, matchToolbar, matchToolbarTitle,
          matchUsersLayout, rootView_, startMatchView, viewExperienceCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to the views of the uyalo_layout_activity_main layout by looking each one up
 * by id once and keeping it in a final field. Both inflate overloads end in bind, and bind is the
 * only place that calls the private constructor. bind checks the ids in a fixed order and stops at
 * the first one it cannot find, throwing a NullPointerException that names that id, so a returned
 * binding holds no null field. The root must be a ConstraintLayout, and it is returned by getRoot
 * and also stored in the container field.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.veldelia.app.R;
import com.veldelia.app.ui.lottery.LotteryFloatView;

public final class UyaloLayoutActivityMainBinding implements ViewBinding {
  /**
   * Same object as container; a caller can reach it through getRoot() or through that field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBar;

  /**
   * Not a child lookup: bind stores the cast root view here, so this field and getRoot() return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final LinearLayout homeBar;

  @NonNull
  public final ImageView homeBarIcon;

  @NonNull
  public final ImageView homeBarOnView;

  @NonNull
  public final LotteryFloatView lotteryLay;

  @NonNull
  public final ViewPager2 mainViewPager;

  @NonNull
  public final LinearLayout matchBar;

  @NonNull
  public final ImageView matchBarIcon;

  @NonNull
  public final ImageView matchBarOnView;

  @NonNull
  public final RelativeLayout msgBar;

  @NonNull
  public final ImageView msgBarIcon;

  @NonNull
  public final ImageView msgBarOnView;

  @NonNull
  public final LinearLayout msgMain;

  @NonNull
  public final TextView msgTips;

  @NonNull
  public final LinearLayout profileBar;

  @NonNull
  public final ImageView profileBarIcon;

  @NonNull
  public final ImageView profileBarOnView;

  /**
   * Private, so an instance comes only from bind, after all seventeen child lookups have returned
   * non-null views.
   */
  private UyaloLayoutActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBar, @NonNull ConstraintLayout container,
      @NonNull LinearLayout homeBar, @NonNull ImageView homeBarIcon,
      @NonNull ImageView homeBarOnView, @NonNull LotteryFloatView lotteryLay,
      @NonNull ViewPager2 mainViewPager, @NonNull LinearLayout matchBar,
      @NonNull ImageView matchBarIcon, @NonNull ImageView matchBarOnView,
      @NonNull RelativeLayout msgBar, @NonNull ImageView msgBarIcon,
      @NonNull ImageView msgBarOnView, @NonNull LinearLayout msgMain, @NonNull TextView msgTips,
      @NonNull LinearLayout profileBar, @NonNull ImageView profileBarIcon,
      @NonNull ImageView profileBarOnView) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.container = container;
    this.homeBar = homeBar;
    this.homeBarIcon = homeBarIcon;
    this.homeBarOnView = homeBarOnView;
    this.lotteryLay = lotteryLay;
    this.mainViewPager = mainViewPager;
    this.matchBar = matchBar;
    this.matchBarIcon = matchBarIcon;
    this.matchBarOnView = matchBarOnView;
    this.msgBar = msgBar;
    this.msgBarIcon = msgBarIcon;
    this.msgBarOnView = msgBarOnView;
    this.msgMain = msgMain;
    this.msgTips = msgTips;
    this.profileBar = profileBar;
    this.profileBarIcon = profileBarIcon;
    this.profileBarOnView = profileBarOnView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not added anywhere;
    // the caller attaches it, for example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because, with true, inflate returns parent rather than the
    // new root, and bind needs the root; parent is still passed so the root's layout params are
    // built for that container.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_main, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null because it is dereferenced here; the
      // root is added before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block to the throw below, and the return inside is
    // reached only when every lookup succeeds.
    missingId: {
      // id is reassigned before each lookup, so after a break it still holds the id that failed
      // and the error can name it.
      id = R.id.bottom_bar;
      ConstraintLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      // Cast without a lookup; if the layout root is not a ConstraintLayout this throws
      // ClassCastException before any other child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.home_bar;
      LinearLayout homeBar = ViewBindings.findChildViewById(rootView, id);
      if (homeBar == null) {
        break missingId;
      }

      id = R.id.home_bar_icon;
      ImageView homeBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeBarIcon == null) {
        break missingId;
      }

      id = R.id.home_bar_on_view;
      ImageView homeBarOnView = ViewBindings.findChildViewById(rootView, id);
      if (homeBarOnView == null) {
        break missingId;
      }

      id = R.id.lottery_lay;
      LotteryFloatView lotteryLay = ViewBindings.findChildViewById(rootView, id);
      if (lotteryLay == null) {
        break missingId;
      }

      id = R.id.main_view_pager;
      ViewPager2 mainViewPager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewPager == null) {
        break missingId;
      }

      id = R.id.match_bar;
      LinearLayout matchBar = ViewBindings.findChildViewById(rootView, id);
      if (matchBar == null) {
        break missingId;
      }

      id = R.id.match_bar_icon;
      ImageView matchBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchBarIcon == null) {
        break missingId;
      }

      id = R.id.match_bar_on_view;
      ImageView matchBarOnView = ViewBindings.findChildViewById(rootView, id);
      if (matchBarOnView == null) {
        break missingId;
      }

      id = R.id.msg_bar;
      RelativeLayout msgBar = ViewBindings.findChildViewById(rootView, id);
      if (msgBar == null) {
        break missingId;
      }

      id = R.id.msg_bar_icon;
      ImageView msgBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (msgBarIcon == null) {
        break missingId;
      }

      id = R.id.msg_bar_on_view;
      ImageView msgBarOnView = ViewBindings.findChildViewById(rootView, id);
      if (msgBarOnView == null) {
        break missingId;
      }

      id = R.id.msg_main;
      LinearLayout msgMain = ViewBindings.findChildViewById(rootView, id);
      if (msgMain == null) {
        break missingId;
      }

      id = R.id.msg_tips;
      TextView msgTips = ViewBindings.findChildViewById(rootView, id);
      if (msgTips == null) {
        break missingId;
      }

      id = R.id.profile_bar;
      LinearLayout profileBar = ViewBindings.findChildViewById(rootView, id);
      if (profileBar == null) {
        break missingId;
      }

      id = R.id.profile_bar_icon;
      ImageView profileBarIcon = ViewBindings.findChildViewById(rootView, id);
      if (profileBarIcon == null) {
        break missingId;
      }

      id = R.id.profile_bar_on_view;
      ImageView profileBarOnView = ViewBindings.findChildViewById(rootView, id);
      if (profileBarOnView == null) {
        break missingId;
      }

      // The same cast root is passed twice, once as rootView and once as container.
      return new UyaloLayoutActivityMainBinding((ConstraintLayout) rootView, bottomBar, container,
          homeBar, homeBarIcon, homeBarOnView, lotteryLay, mainViewPager, matchBar, matchBarIcon,
          matchBarOnView, msgBar, msgBarIcon, msgBarOnView, msgMain, msgTips, profileBar,
          profileBarIcon, profileBarOnView);
    }
    // Example: if home_bar is missing, bottom_bar has already passed, so id is R.id.home_bar and
    // the message ends with its full resource name, of the form package:id/home_bar. Only the
    // first missing id is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

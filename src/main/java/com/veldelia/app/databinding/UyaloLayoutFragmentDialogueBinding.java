/*
 * Binds the views of the dialogue-list layout resource to typed, non-null fields. inflate inflates
 * R.layout.uyalo_layout_fragment_dialogue and passes the result to bind, and bind can also be
 * called on a view inflated elsewhere. bind finds each required child by ID in field order and
 * either builds the binding or throws naming the first ID it could not find. The root view is a
 * ConstraintLayout held twice: as the private root that getRoot returns, and as the public field
 * rootView.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;
import com.veldelia.app.ui.AdsBannerView;

/**
 * Only bind creates instances, through the private constructor, so code holding a binding can use
 * every public view without null checks.
 */
public final class UyaloLayoutFragmentDialogueBinding implements ViewBinding {
  /**
   * Same instance as the public rootView field; bind passes the root view for both.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final AdsBannerView bannerView;

  @NonNull
  public final ConstraintLayout bottomView;

  @NonNull
  public final TextView connectionStatus;

  @NonNull
  public final RelativeLayout dialogSearchView;

  @NonNull
  public final FrameLayout dialogueEmptyView;

  @NonNull
  public final RecyclerView dialogueListRecycler;

  @NonNull
  public final ImageView dialogueNoticeClock;

  @NonNull
  public final ImageView dialogueNoticeClosed;

  @NonNull
  public final RelativeLayout dialogueNoticeLayout;

  @NonNull
  public final TextView dialogueNoticeTitle;

  @NonNull
  public final Toolbar dialogueToolbar;

  @NonNull
  public final TextView dialogueToolbarTitle;

  @NonNull
  public final LinearLayout dialogueToolbarVip;

  @NonNull
  public final LinearLayout dialogueTopLayout;

  @NonNull
  public final ImageView enableNotifyIcon;

  @NonNull
  public final ConstraintLayout enableNotifyLayout;

  @NonNull
  public final TextView girlsOnline;

  @NonNull
  public final TextView girlsOnlineNumber;

  @NonNull
  public final ImageView matchBannerIcon;

  @NonNull
  public final TextView matchBannerText;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Public alias of the layout root, the very view bind receives. Its name matches bind's
   * parameter, so bind keeps its cast copy in a local named rootView_ to avoid shadowing.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView searchLeftView;

  /**
   * Only copies the arguments into the fields; all checking happens in bind before this runs.
   */
  private UyaloLayoutFragmentDialogueBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView arrow, @NonNull AdsBannerView bannerView,
      @NonNull ConstraintLayout bottomView, @NonNull TextView connectionStatus,
      @NonNull RelativeLayout dialogSearchView, @NonNull FrameLayout dialogueEmptyView,
      @NonNull RecyclerView dialogueListRecycler, @NonNull ImageView dialogueNoticeClock,
      @NonNull ImageView dialogueNoticeClosed, @NonNull RelativeLayout dialogueNoticeLayout,
      @NonNull TextView dialogueNoticeTitle, @NonNull Toolbar dialogueToolbar,
      @NonNull TextView dialogueToolbarTitle, @NonNull LinearLayout dialogueToolbarVip,
      @NonNull LinearLayout dialogueTopLayout, @NonNull ImageView enableNotifyIcon,
      @NonNull ConstraintLayout enableNotifyLayout, @NonNull TextView girlsOnline,
      @NonNull TextView girlsOnlineNumber, @NonNull ImageView matchBannerIcon,
      @NonNull TextView matchBannerText, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull ConstraintLayout rootView, @NonNull ImageView searchLeftView) {
    this.root = root;
    this.arrow = arrow;
    this.bannerView = bannerView;
    this.bottomView = bottomView;
    this.connectionStatus = connectionStatus;
    this.dialogSearchView = dialogSearchView;
    this.dialogueEmptyView = dialogueEmptyView;
    this.dialogueListRecycler = dialogueListRecycler;
    this.dialogueNoticeClock = dialogueNoticeClock;
    this.dialogueNoticeClosed = dialogueNoticeClosed;
    this.dialogueNoticeLayout = dialogueNoticeLayout;
    this.dialogueNoticeTitle = dialogueNoticeTitle;
    this.dialogueToolbar = dialogueToolbar;
    this.dialogueToolbarTitle = dialogueToolbarTitle;
    this.dialogueToolbarVip = dialogueToolbarVip;
    this.dialogueTopLayout = dialogueTopLayout;
    this.enableNotifyIcon = enableNotifyIcon;
    this.enableNotifyLayout = enableNotifyLayout;
    this.girlsOnline = girlsOnline;
    this.girlsOnlineNumber = girlsOnlineNumber;
    this.matchBannerIcon = matchBannerIcon;
    this.matchBannerText = matchBannerText;
    this.refreshLayout = refreshLayout;
    this.rootView = rootView;
    this.searchLeftView = searchLeftView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UyaloLayoutFragmentDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not the parent. Attaching when requested is done by the addView call below.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_dialogue, parent, false);
    // When attachToParent is true, a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentDialogueBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that, after a break, it names the lookup that failed.
    int id;
    // A break on any null skips the return and reaches the throw after the block; only the first
    // missing view is ever reported.
    missingId: {
      // Each id assignment comes before its lookup so that a failed lookup leaves the matching ID
      // behind for the error message.
      id = R.id.arrow;
      // The found view is cast to the declared type, so a view under this ID of another class
      // throws ClassCastException here instead of being reported as missing.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.banner_view;
      AdsBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      ConstraintLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.connection_status;
      TextView connectionStatus = ViewBindings.findChildViewById(rootView, id);
      if (connectionStatus == null) {
        break missingId;
      }

      id = R.id.dialog_search_view;
      RelativeLayout dialogSearchView = ViewBindings.findChildViewById(rootView, id);
      if (dialogSearchView == null) {
        break missingId;
      }

      id = R.id.dialogue_empty_view;
      FrameLayout dialogueEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (dialogueEmptyView == null) {
        break missingId;
      }

      id = R.id.dialogue_list_recycler;
      RecyclerView dialogueListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (dialogueListRecycler == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_clock;
      ImageView dialogueNoticeClock = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeClock == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_closed;
      ImageView dialogueNoticeClosed = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeClosed == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_layout;
      RelativeLayout dialogueNoticeLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeLayout == null) {
        break missingId;
      }

      id = R.id.dialogue_notice_title;
      TextView dialogueNoticeTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogueNoticeTitle == null) {
        break missingId;
      }

      id = R.id.dialogue_toolbar;
      // The view under this ID must be the androidx.appcompat Toolbar declared here; an
      // android.widget.Toolbar would fail the assignment cast.
      Toolbar dialogueToolbar = ViewBindings.findChildViewById(rootView, id);
      if (dialogueToolbar == null) {
        break missingId;
      }

      id = R.id.dialogue_toolbar_title;
      TextView dialogueToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogueToolbarTitle == null) {
        break missingId;
      }

      id = R.id.dialogue_toolbar_vip;
      LinearLayout dialogueToolbarVip = ViewBindings.findChildViewById(rootView, id);
      if (dialogueToolbarVip == null) {
        break missingId;
      }

      id = R.id.dialogue_top_layout;
      LinearLayout dialogueTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogueTopLayout == null) {
        break missingId;
      }

      id = R.id.enable_notify_icon;
      ImageView enableNotifyIcon = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifyIcon == null) {
        break missingId;
      }

      id = R.id.enable_notify_layout;
      ConstraintLayout enableNotifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (enableNotifyLayout == null) {
        break missingId;
      }

      id = R.id.girls_online;
      TextView girlsOnline = ViewBindings.findChildViewById(rootView, id);
      if (girlsOnline == null) {
        break missingId;
      }

      id = R.id.girls_online_number;
      TextView girlsOnlineNumber = ViewBindings.findChildViewById(rootView, id);
      if (girlsOnlineNumber == null) {
        break missingId;
      }

      id = R.id.match_banner_icon;
      ImageView matchBannerIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchBannerIcon == null) {
        break missingId;
      }

      id = R.id.match_banner_text;
      TextView matchBannerText = ViewBindings.findChildViewById(rootView, id);
      if (matchBannerText == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // This cast sits among the lookups rather than first. A root that is not a ConstraintLayout
      // only fails with ClassCastException once all earlier lookups have succeeded, and a missing
      // earlier view is reported first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.search_left_view;
      ImageView searchLeftView = ViewBindings.findChildViewById(rootView, id);
      if (searchLeftView == null) {
        break missingId;
      }

      // rootView is cast again for the private root while rootView_ fills the public rootView
      // field; both refer to the same object.
      return new UyaloLayoutFragmentDialogueBinding((ConstraintLayout) rootView, arrow, bannerView,
          bottomView, connectionStatus, dialogSearchView, dialogueEmptyView, dialogueListRecycler,
          dialogueNoticeClock, dialogueNoticeClosed, dialogueNoticeLayout, dialogueNoticeTitle,
          dialogueToolbar, dialogueToolbarTitle, dialogueToolbarVip, dialogueTopLayout,
          enableNotifyIcon, enableNotifyLayout, girlsOnline, girlsOnlineNumber, matchBannerIcon,
          matchBannerText, refreshLayout, rootView_, searchLeftView);
    }
    // Reached only through a break. getResourceName gives the package:type/entry form, so a
    // missing search_left_view yields a message ending in id/search_left_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown deliberately as the single exception type for every missing view, not as the result
    // of dereferencing a null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the profile detail layout's child views to typed fields, so callers reach each one without
 * their own lookups. A caller either uses an inflate method, which builds the tree from the layout
 * resource and hands its root to bind, or passes a tree inflated elsewhere straight to bind. bind
 * finds every required child by ID and throws at the first one it cannot find. Otherwise it builds
 * one holder whose fields all point into that single view tree, with getRoot returning the
 * top-level ConstraintLayout.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.OnlineStatusView;
import com.veldelia.pictureservice.view.FCHeadImageView;

/**
 * Immutable once built: every field is final and set once by the private constructor, so binding a
 * different tree needs a new call to bind or inflate.
 */
public final class UyaloLayoutActivityProfileDetailBinding implements ViewBinding {
  /**
   * Top-level view of the bound tree, returned by getRoot; bind fills it and the public rootView
   * field with the same cast object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ImageView callView;

  @NonNull
  public final LinearLayout chatTo;

  @NonNull
  public final LinearLayout codeHeightLay;

  @NonNull
  public final LinearLayout countryLay;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FCHeadImageView countryView;

  @NonNull
  public final TextView followCount;

  @NonNull
  public final LinearLayout followLayout;

  @NonNull
  public final TextView followTitle;

  @NonNull
  public final ImageView followView;

  @NonNull
  public final ImageView giftArrow;

  @NonNull
  public final LinearLayout giftGroup;

  @NonNull
  public final ConstraintLayout giftLayout;

  @NonNull
  public final TextView giftTitle;

  @NonNull
  public final FCHeadImageView headView;

  @NonNull
  public final TextView hegihtWeightView;

  @NonNull
  public final LinearLayout infoLay;

  @NonNull
  public final TextView minUnint;

  @NonNull
  public final LinearLayout moreLay;

  @NonNull
  public final OnlineStatusView onlineView;

  @NonNull
  public final TextView photoWallTitle;

  @NonNull
  public final RecyclerView photosGroup;

  @NonNull
  public final ConstraintLayout photosLayout;

  @NonNull
  public final TextView price;

  /**
   * Not looked up by ID like the other fields: bind passes the root itself here, so it is the same
   * instance as rootView_ and getRoot(), not a separate child.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView signatureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final ImageView toolbarEdit;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView ucodeView;

  @NonNull
  public final ConstraintLayout videoContent;

  @NonNull
  public final ConstraintLayout videoLayout;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; each parameter is stored unchanged in the field of the same name.
   */
  private UyaloLayoutActivityProfileDetailBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout bottomLayout, @NonNull ImageView callView,
      @NonNull LinearLayout chatTo, @NonNull LinearLayout codeHeightLay,
      @NonNull LinearLayout countryLay, @NonNull TextView countryText,
      @NonNull FCHeadImageView countryView, @NonNull TextView followCount,
      @NonNull LinearLayout followLayout, @NonNull TextView followTitle,
      @NonNull ImageView followView, @NonNull ImageView giftArrow,
      @NonNull LinearLayout giftGroup, @NonNull ConstraintLayout giftLayout,
      @NonNull TextView giftTitle, @NonNull FCHeadImageView headView,
      @NonNull TextView hegihtWeightView, @NonNull LinearLayout infoLay,
      @NonNull TextView minUnint, @NonNull LinearLayout moreLay,
      @NonNull OnlineStatusView onlineView, @NonNull TextView photoWallTitle,
      @NonNull RecyclerView photosGroup, @NonNull ConstraintLayout photosLayout,
      @NonNull TextView price, @NonNull ConstraintLayout rootView,
      @NonNull TextView signatureView, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull ImageView toolbarEdit, @NonNull TextView toolbarTitle, @NonNull TextView ucodeView,
      @NonNull ConstraintLayout videoContent, @NonNull ConstraintLayout videoLayout) {
    this.rootView_ = rootView_;
    this.bottomLayout = bottomLayout;
    this.callView = callView;
    this.chatTo = chatTo;
    this.codeHeightLay = codeHeightLay;
    this.countryLay = countryLay;
    this.countryText = countryText;
    this.countryView = countryView;
    this.followCount = followCount;
    this.followLayout = followLayout;
    this.followTitle = followTitle;
    this.followView = followView;
    this.giftArrow = giftArrow;
    this.giftGroup = giftGroup;
    this.giftLayout = giftLayout;
    this.giftTitle = giftTitle;
    this.headView = headView;
    this.hegihtWeightView = hegihtWeightView;
    this.infoLay = infoLay;
    this.minUnint = minUnint;
    this.moreLay = moreLay;
    this.onlineView = onlineView;
    this.photoWallTitle = photoWallTitle;
    this.photosGroup = photosGroup;
    this.photosLayout = photosLayout;
    this.price = price;
    this.rootView = rootView;
    this.signatureView = signatureView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarEdit = toolbarEdit;
    this.toolbarTitle = toolbarTitle;
    this.ucodeView = ucodeView;
    this.videoContent = videoContent;
    this.videoLayout = videoLayout;
  }

  /**
   * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers get the root
   * without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere; the caller decides where to add it.
   */
  @NonNull
  public static UyaloLayoutActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes attachToRoot false: a non-null parent then only supplies layout params for the
    // root, and attaching happens below with addView, so root is always the inflated view and not
    // the parent that LayoutInflater would return when attaching.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_profile_detail, parent, false);
    // With attachToParent true and a null parent, the addView call throws a NullPointerException,
    // so callers passing true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a required child is missing, the root has already been
    // added to parent when bind throws.
    return bind(root);
  }

  /**
   * Works on any tree built from this layout; rootView itself must be a ConstraintLayout, or the
   * casts further down throw ClassCastException.
   */
  @NonNull
  public static UyaloLayoutActivityProfileDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // ViewBindings.findChildViewById searches the descendants of rootView for each ID. The checks
    // run in the order written, so when several views are missing only the first is reported: with
    // both call_view and price absent, the message names call_view.
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.call_view;
      ImageView callView = ViewBindings.findChildViewById(rootView, id);
      if (callView == null) {
        break missingId;
      }

      id = R.id.chat_to;
      LinearLayout chatTo = ViewBindings.findChildViewById(rootView, id);
      if (chatTo == null) {
        break missingId;
      }

      id = R.id.code_height_lay;
      LinearLayout codeHeightLay = ViewBindings.findChildViewById(rootView, id);
      if (codeHeightLay == null) {
        break missingId;
      }

      id = R.id.country_lay;
      LinearLayout countryLay = ViewBindings.findChildViewById(rootView, id);
      if (countryLay == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_view;
      // The generic lookup takes its type from the variable, so a view that has this ID but is of
      // another class fails here with ClassCastException instead of the missing-view error.
      FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.follow_count;
      TextView followCount = ViewBindings.findChildViewById(rootView, id);
      if (followCount == null) {
        break missingId;
      }

      id = R.id.follow_layout;
      LinearLayout followLayout = ViewBindings.findChildViewById(rootView, id);
      if (followLayout == null) {
        break missingId;
      }

      id = R.id.follow_title;
      TextView followTitle = ViewBindings.findChildViewById(rootView, id);
      if (followTitle == null) {
        break missingId;
      }

      id = R.id.follow_view;
      ImageView followView = ViewBindings.findChildViewById(rootView, id);
      if (followView == null) {
        break missingId;
      }

      id = R.id.gift_arrow;
      ImageView giftArrow = ViewBindings.findChildViewById(rootView, id);
      if (giftArrow == null) {
        break missingId;
      }

      id = R.id.gift_group;
      LinearLayout giftGroup = ViewBindings.findChildViewById(rootView, id);
      if (giftGroup == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      ConstraintLayout giftLayout = ViewBindings.findChildViewById(rootView, id);
      if (giftLayout == null) {
        break missingId;
      }

      id = R.id.gift_title;
      TextView giftTitle = ViewBindings.findChildViewById(rootView, id);
      if (giftTitle == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.hegiht_weight_view;
      TextView hegihtWeightView = ViewBindings.findChildViewById(rootView, id);
      if (hegihtWeightView == null) {
        break missingId;
      }

      id = R.id.info_lay;
      LinearLayout infoLay = ViewBindings.findChildViewById(rootView, id);
      if (infoLay == null) {
        break missingId;
      }

      id = R.id.min_unint;
      TextView minUnint = ViewBindings.findChildViewById(rootView, id);
      if (minUnint == null) {
        break missingId;
      }

      id = R.id.more_lay;
      LinearLayout moreLay = ViewBindings.findChildViewById(rootView, id);
      if (moreLay == null) {
        break missingId;
      }

      id = R.id.online_view;
      OnlineStatusView onlineView = ViewBindings.findChildViewById(rootView, id);
      if (onlineView == null) {
        break missingId;
      }

      id = R.id.photo_wall_title;
      TextView photoWallTitle = ViewBindings.findChildViewById(rootView, id);
      if (photoWallTitle == null) {
        break missingId;
      }

      id = R.id.photos_group;
      RecyclerView photosGroup = ViewBindings.findChildViewById(rootView, id);
      if (photosGroup == null) {
        break missingId;
      }

      id = R.id.photos_layout;
      ConstraintLayout photosLayout = ViewBindings.findChildViewById(rootView, id);
      if (photosLayout == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      // A cast with no lookup, placed between the price and signature_view checks. It throws
      // ClassCastException if rootView is not a ConstraintLayout, and the constructor stores its
      // result in the public rootView field.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.signature_view;
      TextView signatureView = ViewBindings.findChildViewById(rootView, id);
      if (signatureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_edit;
      ImageView toolbarEdit = ViewBindings.findChildViewById(rootView, id);
      if (toolbarEdit == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.ucode_view;
      TextView ucodeView = ViewBindings.findChildViewById(rootView, id);
      if (ucodeView == null) {
        break missingId;
      }

      id = R.id.video_content;
      ConstraintLayout videoContent = ViewBindings.findChildViewById(rootView, id);
      if (videoContent == null) {
        break missingId;
      }

      id = R.id.video_layout;
      ConstraintLayout videoLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoLayout == null) {
        break missingId;
      }

      // Reached only when all 33 lookups succeeded. The root is cast again for the private root
      // parameter, while the local rootView_ fills the public rootView parameter, so both fields
      // name one object.
      return new UyaloLayoutActivityProfileDetailBinding((ConstraintLayout) rootView, bottomLayout,
          callView, chatTo, codeHeightLay, countryLay, countryText, countryView, followCount,
          followLayout, followTitle, followView, giftArrow, giftGroup, giftLayout, giftTitle,
          headView, hegihtWeightView, infoLay, minUnint, moreLay, onlineView, photoWallTitle,
          photosGroup, photosLayout, price, rootView_, signatureView, toolbar, toolbarBack,
          toolbarEdit, toolbarTitle, ucodeView, videoContent, videoLayout);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a name in the form
    // package:id/entry for the message, for example com.veldelia.app:id/price.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so it surfaces unchanged from bind and from
    // both inflate methods; nothing here catches or retries it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an empty-state page: an icon, a title and a description, a plain action TextView, a share
 * button built from a ConstraintLayout with its own image and text, and two Guidelines. bind
 * resolves all nine IDs in a fixed order and returns a binding only when every one is found. The
 * first absent ID stops the chain and is reported by its resource name in a NullPointerException.
 * The inflate overloads inflate the layout detached and attach it to the parent only when asked,
 * before delegating to bind.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewCommonEmptyPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionBtn;

  @NonNull
  public final ConstraintLayout actionBtnShare;

  @NonNull
  public final ImageView actionBtnShareImg;

  @NonNull
  public final TextView actionBtnShareText;

  @NonNull
  public final ImageView emptyIcon;

  @NonNull
  public final TextView emptyTips;

  @NonNull
  public final TextView emptyTipsDesc;

  /**
   * Although Guidelines only position other views, h1 and h2 are required just like the visible
   * views: a layout lacking either one makes bind throw.
   */
  @NonNull
  public final Guideline h1;

  @NonNull
  public final Guideline h2;

  private UyaloLayoutViewCommonEmptyPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionBtn, @NonNull ConstraintLayout actionBtnShare,
      @NonNull ImageView actionBtnShareImg, @NonNull TextView actionBtnShareText,
      @NonNull ImageView emptyIcon, @NonNull TextView emptyTips, @NonNull TextView emptyTipsDesc,
      @NonNull Guideline h1, @NonNull Guideline h2) {
    this.rootView = rootView;
    this.actionBtn = actionBtn;
    this.actionBtnShare = actionBtnShare;
    this.actionBtnShareImg = actionBtnShareImg;
    this.actionBtnShareText = actionBtnShareText;
    this.emptyIcon = emptyIcon;
    this.emptyTips = emptyTips;
    this.emptyTipsDesc = emptyTipsDesc;
    this.h1 = h1;
    this.h2 = h2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewCommonEmptyPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewCommonEmptyPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached so that the returned view is the page's root, which
    // bind then casts to ConstraintLayout. With attachToParent true, parent must be non-null
    // because addView is called on it.
    View root = inflater.inflate(R.layout.uyalo_layout_view_common_empty_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewCommonEmptyPageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. For example, if action_btn through empty_tips exist but
    // empty_tips_desc does not, the seventh lookup returns null and the break leaves id equal to
    // R.id.empty_tips_desc. h1 and h2 are then never searched, and the message names
    // empty_tips_desc.
    missingId: {
      id = R.id.action_btn;
      TextView actionBtn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBtn == null) {
        break missingId;
      }

      id = R.id.action_btn_share;
      // The share button is itself a ConstraintLayout. Its image and text are looked up from the
      // page root rather than from this container, so they only need to lie somewhere under the
      // root.
      ConstraintLayout actionBtnShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (actionBtnShare == null) {
        break missingId;
      }

      id = R.id.action_btn_share_img;
      ImageView actionBtnShareImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (actionBtnShareImg == null) {
        break missingId;
      }

      id = R.id.action_btn_share_text;
      TextView actionBtnShareText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionBtnShareText == null) {
        break missingId;
      }

      id = R.id.empty_icon;
      ImageView emptyIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (emptyIcon == null) {
        break missingId;
      }

      id = R.id.empty_tips;
      TextView emptyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTips == null) {
        break missingId;
      }

      id = R.id.empty_tips_desc;
      TextView emptyTipsDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyTipsDesc == null) {
        break missingId;
      }

      id = R.id.h1;
      Guideline h1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (h1 == null) {
        break missingId;
      }

      id = R.id.h2;
      Guideline h2 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (h2 == null) {
        break missingId;
      }

      // This point is reached only after all nine lookups succeed, so every field the constructor
      // stores is non-null.
      return new UyaloLayoutViewCommonEmptyPageBinding((ConstraintLayout) rootView, actionBtn,
          actionBtnShare, actionBtnShareImg, actionBtnShareText, emptyIcon, emptyTips, emptyTipsDesc,
          h1, h2);
    }
    // getResourceName turns the numeric ID into its full resource name, which makes the message
    // readable instead of showing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

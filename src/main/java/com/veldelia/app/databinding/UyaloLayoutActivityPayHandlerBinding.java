/*
 * Inflates or wraps the uyalo_layout_activity_pay_handler layout and holds final, typed references
 * to its 13 id-tagged views, including a RecyclerView and a Toolbar, plus its ConstraintLayout
 * root. Each inflate overload ends in bind. bind runs the 13 lookups in a fixed order and builds
 * the instance through the private constructor only if every one succeeds; otherwise it throws,
 * naming the first id not found. The root is reachable only through getRoot.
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

/**
 * Each field is final and set once, so an instance stays bound to a single inflated tree and needs
 * replacing if the layout is inflated again.
 */
public final class UyaloLayoutActivityPayHandlerBinding implements ViewBinding {
  /**
   * The root passed to bind, exposed only through getRoot; every public field is a view found
   * beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemDesc;

  @NonNull
  public final TextView itemExtra;

  @NonNull
  public final ImageView itemIcon;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final ConstraintLayout mainLay;

  @NonNull
  public final ImageView payBack;

  @NonNull
  public final ConstraintLayout payLay;

  @NonNull
  public final TextView payText;

  @NonNull
  public final LinearLayout priceLay;

  /**
   * bind only finds this view; it attaches no adapter or data, so the code that uses this binding
   * must set an adapter before any rows appear.
   */
  @NonNull
  public final RecyclerView rechargeRecyclerview;

  @NonNull
  public final TextView rechargeTitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so bind is the only entry point; no checks are needed here because bind has already
   * rejected each null lookup.
   */
  private UyaloLayoutActivityPayHandlerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemDesc, @NonNull TextView itemExtra, @NonNull ImageView itemIcon,
      @NonNull TextView itemName, @NonNull ConstraintLayout mainLay, @NonNull ImageView payBack,
      @NonNull ConstraintLayout payLay, @NonNull TextView payText, @NonNull LinearLayout priceLay,
      @NonNull RecyclerView rechargeRecyclerview, @NonNull TextView rechargeTitle,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.itemDesc = itemDesc;
    this.itemExtra = itemExtra;
    this.itemIcon = itemIcon;
    this.itemName = itemName;
    this.mainLay = mainLay;
    this.payBack = payBack;
    this.payLay = payLay;
    this.payText = payText;
    this.priceLay = priceLay;
    this.rechargeRecyclerview = rechargeRecyclerview;
    this.rechargeTitle = rechargeTitle;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is returned
   * detached.
   */
  @NonNull
  public static UyaloLayoutActivityPayHandlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityPayHandlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false: the parent only supplies layout params, and the View returned
    // is this layout's root, not the parent.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_pay_handler, parent, false);
    // parent must be non-null whenever attachToParent is true; otherwise addView throws
    // NullPointerException. The root is attached before bind runs, so it stays attached even if
    // bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityPayHandlerBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block sends any failed lookup straight to the error path, with id still holding
    // the id that failed. The order decides the report: if both pay_lay and title are missing,
    // pay_lay is named.
    missingId: {
      id = R.id.item_desc;
      // The lookup result is cast to the declared type on assignment, so a view with this id but a
      // different class throws ClassCastException rather than returning null.
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.item_extra;
      TextView itemExtra = ViewBindings.findChildViewById(rootView, id);
      if (itemExtra == null) {
        break missingId;
      }

      id = R.id.item_icon;
      ImageView itemIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemIcon == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.main_lay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      id = R.id.pay_back;
      ImageView payBack = ViewBindings.findChildViewById(rootView, id);
      if (payBack == null) {
        break missingId;
      }

      id = R.id.pay_lay;
      ConstraintLayout payLay = ViewBindings.findChildViewById(rootView, id);
      if (payLay == null) {
        break missingId;
      }

      id = R.id.pay_text;
      TextView payText = ViewBindings.findChildViewById(rootView, id);
      if (payText == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      id = R.id.recharge_recyclerview;
      RecyclerView rechargeRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (rechargeRecyclerview == null) {
        break missingId;
      }

      id = R.id.recharge_title;
      TextView rechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all 13 lookups succeed; a root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new UyaloLayoutActivityPayHandlerBinding((ConstraintLayout) rootView, itemDesc,
          itemExtra, itemIcon, itemName, mainLay, payBack, payLay, payText, priceLay,
          rechargeRecyclerview, rechargeTitle, title, toolbar);
    }
    // getResourceName gives the package:type/entry form, so the message names the view; an id the
    // resources do not know throws Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one list-item layout to typed view references. `inflate` turns the layout resource into a
 * view tree, `bind` looks up each required child by id, and the private constructor stores what
 * was found in final fields. The one-argument `inflate` delegates to the three-argument form with
 * no parent, and both end in `bind`, so every instance comes from a successful `bind`. Nothing
 * changes after construction; callers read the public fields and `getRoot` to fill in the item.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.IconTextBtn;
import com.veldelia.pictureservice.view.FCHeadImageView;

@SuppressWarnings("all")
public final class UyaloLayoutListItemSpecialityCollectBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by `getRoot`. `bind` passes the same view here and to
   * `rootView`, so the two fields reference one object.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final LinearLayout countryLayout;

  @NonNull
  public final TextView countryText;

  @NonNull
  public final FCHeadImageView countryView;

  @NonNull
  public final ConstraintLayout coverBg;

  @NonNull
  public final IconTextBtn genderLayout;

  @NonNull
  public final FCHeadImageView headView;

  @NonNull
  public final TextView minUnint;

  @NonNull
  public final TextView name;

  @NonNull
  public final ImageView oncallView;

  @NonNull
  public final TextView price;

  @NonNull
  public final LinearLayout priceLay;

  /**
   * Not looked up by id: `bind` casts the root view itself into this field, so it is the same
   * object as `root`.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space spacer;

  @NonNull
  public final ImageView statusView;

  @NonNull
  public final TextView vipDesc;

  @NonNull
  public final ImageView vipIcon;

  /**
   * Only `bind` calls this, and only after every lookup has returned non-null, so each field holds
   * a live view from the same tree.
   */
  private UyaloLayoutListItemSpecialityCollectBinding(@NonNull ConstraintLayout root,
      @NonNull LinearLayout countryLayout, @NonNull TextView countryText,
      @NonNull FCHeadImageView countryView, @NonNull ConstraintLayout coverBg,
      @NonNull IconTextBtn genderLayout, @NonNull FCHeadImageView headView,
      @NonNull TextView minUnint, @NonNull TextView name, @NonNull ImageView oncallView,
      @NonNull TextView price, @NonNull LinearLayout priceLay, @NonNull ConstraintLayout rootView,
      @NonNull Space spacer, @NonNull ImageView statusView, @NonNull TextView vipDesc,
      @NonNull ImageView vipIcon) {
    this.root = root;
    this.countryLayout = countryLayout;
    this.countryText = countryText;
    this.countryView = countryView;
    this.coverBg = coverBg;
    this.genderLayout = genderLayout;
    this.headView = headView;
    this.minUnint = minUnint;
    this.name = name;
    this.oncallView = oncallView;
    this.price = price;
    this.priceLay = priceLay;
    this.rootView = rootView;
    this.spacer = spacer;
    this.statusView = statusView;
    this.vipDesc = vipDesc;
    this.vipIcon = vipIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container and is returned
   * unattached.
   */
  @NonNull
  public static UyaloLayoutListItemSpecialityCollectBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemSpecialityCollectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so that `inflate` returns the layout's own root rather than the
    // parent. A given parent only supplies layout params here.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_speciality_collect, parent, false);
    // `attachToParent` true requires a non-null parent, because `addView` is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so only the first absent view is
   * reported. For example, if `country_layout` is found but `country_text` is not, `id` is left at
   * `R.id.country_text` and the exception names that entry, even if later views are absent too.
   */
  @NonNull
  public static UyaloLayoutListItemSpecialityCollectBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    missingId: {
      id = R.id.country_layout;
      LinearLayout countryLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLayout == null) {
        break missingId;
      }

      id = R.id.country_text;
      TextView countryText = ViewBindings.findChildViewById(rootView, id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.country_view;
      FCHeadImageView countryView = ViewBindings.findChildViewById(rootView, id);
      if (countryView == null) {
        break missingId;
      }

      id = R.id.cover_bg;
      ConstraintLayout coverBg = ViewBindings.findChildViewById(rootView, id);
      if (coverBg == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      IconTextBtn genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.min_unint;
      TextView minUnint = ViewBindings.findChildViewById(rootView, id);
      if (minUnint == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.oncall_view;
      ImageView oncallView = ViewBindings.findChildViewById(rootView, id);
      if (oncallView == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_lay;
      LinearLayout priceLay = ViewBindings.findChildViewById(rootView, id);
      if (priceLay == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a `ConstraintLayout`. Any other root throws
      // `ClassCastException` here, before `spacer` and the later ids are looked up.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.spacer;
      Space spacer = ViewBindings.findChildViewById(rootView, id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.status_view;
      ImageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.vip_desc;
      TextView vipDesc = ViewBindings.findChildViewById(rootView, id);
      if (vipDesc == null) {
        break missingId;
      }

      id = R.id.vip_icon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root goes in twice, once cast inline
      // for `root` and once as the already cast `rootView_`.
      return new UyaloLayoutListItemSpecialityCollectBinding((ConstraintLayout) rootView,
          countryLayout, countryText, countryView, coverBg, genderLayout, headView, minUnint, name,
          oncallView, price, priceLay, rootView_, spacer, statusView, vipDesc, vipIcon);
    }
    // id still holds the lookup that failed. getResourceName gives its package:type/entry name,
    // such as com.veldelia.app:id/spacer, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a `NullPointerException` carrying the resource name, never as a
    // null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

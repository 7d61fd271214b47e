/*
 * Binds the settings layout, giving typed fields for its toolbar, title, back image and the row
 * containers of several settings entries. Instances come from bind, directly or via inflate, which
 * checks eleven child ids in order and throws naming the first one missing. The layout root is
 * exposed twice: privately as root for getRoot and publicly as the rootView field, both holding
 * the same ConstraintLayout object.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutActivitySettingBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; both are set from the one view passed to bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RelativeLayout blackListLayout;

  @NonNull
  public final TextView cancle;

  @NonNull
  public final RelativeLayout disableAccountLayout;

  @NonNull
  public final RelativeLayout logOutLayout;

  @NonNull
  public final RelativeLayout privacyLayout;

  /**
   * Not found by id: bind fills it with the root view itself, so code can reach the root through a
   * field as well as through getRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView settingBack;

  @NonNull
  public final Toolbar settingToolbar;

  @NonNull
  public final RelativeLayout termsLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout versionLayout;

  @NonNull
  public final TextView versionValue;

  private UyaloLayoutActivitySettingBinding(@NonNull ConstraintLayout root,
      @NonNull RelativeLayout blackListLayout, @NonNull TextView cancle,
      @NonNull RelativeLayout disableAccountLayout, @NonNull RelativeLayout logOutLayout,
      @NonNull RelativeLayout privacyLayout, @NonNull ConstraintLayout rootView,
      @NonNull ImageView settingBack, @NonNull Toolbar settingToolbar,
      @NonNull RelativeLayout termsLayout, @NonNull TextView title,
      @NonNull RelativeLayout versionLayout, @NonNull TextView versionValue) {
    // root and rootView receive the same instance from bind, so changing how one is set without
    // the other would make getRoot and the field disagree.
    this.root = root;
    this.blackListLayout = blackListLayout;
    this.cancle = cancle;
    this.disableAccountLayout = disableAccountLayout;
    this.logOutLayout = logOutLayout;
    this.privacyLayout = privacyLayout;
    this.rootView = rootView;
    this.settingBack = settingBack;
    this.settingToolbar = settingToolbar;
    this.termsLayout = termsLayout;
    this.title = title;
    this.versionLayout = versionLayout;
    this.versionValue = versionValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UyaloLayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params and must be placed by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout root, which bind needs; the parent, if any,
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivitySettingBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the exception path can read the last id assigned.
    int id;
    missingId: {
      // Each assignment of id precedes its lookup; if log_out_layout is absent, the block exits
      // with id equal to R.id.log_out_layout and the later lookups never run.
      id = R.id.black_list_layout;
      RelativeLayout blackListLayout = ViewBindings.findChildViewById(rootView, id);
      if (blackListLayout == null) {
        break missingId;
      }

      id = R.id.cancle;
      TextView cancle = ViewBindings.findChildViewById(rootView, id);
      if (cancle == null) {
        break missingId;
      }

      id = R.id.disable_account_layout;
      RelativeLayout disableAccountLayout = ViewBindings.findChildViewById(rootView, id);
      if (disableAccountLayout == null) {
        break missingId;
      }

      id = R.id.log_out_layout;
      RelativeLayout logOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logOutLayout == null) {
        break missingId;
      }

      id = R.id.privacy_layout;
      RelativeLayout privacyLayout = ViewBindings.findChildViewById(rootView, id);
      if (privacyLayout == null) {
        break missingId;
      }

      // The cast sits between the privacy and setting_back lookups, so once the first five ids are
      // found, a root that is not a ConstraintLayout throws ClassCastException here before any of
      // the remaining six is checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.setting_back;
      ImageView settingBack = ViewBindings.findChildViewById(rootView, id);
      if (settingBack == null) {
        break missingId;
      }

      id = R.id.setting_toolbar;
      Toolbar settingToolbar = ViewBindings.findChildViewById(rootView, id);
      if (settingToolbar == null) {
        break missingId;
      }

      id = R.id.terms_layout;
      RelativeLayout termsLayout = ViewBindings.findChildViewById(rootView, id);
      if (termsLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.version_layout;
      RelativeLayout versionLayout = ViewBindings.findChildViewById(rootView, id);
      if (versionLayout == null) {
        break missingId;
      }

      id = R.id.version_value;
      TextView versionValue = ViewBindings.findChildViewById(rootView, id);
      if (versionValue == null) {
        break missingId;
      }

      // Passes the root twice: cast in place for the private root field, and as rootView_ for the
      // public rootView field.
      return new UyaloLayoutActivitySettingBinding((ConstraintLayout) rootView, blackListLayout,
          cancle, disableAccountLayout, logOutLayout, privacyLayout, rootView_, settingBack,
          settingToolbar, termsLayout, title, versionLayout, versionValue);
    }
    // Translates the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

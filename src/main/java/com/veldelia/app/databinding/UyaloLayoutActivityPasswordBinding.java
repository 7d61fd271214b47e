/*
 * Inflates or wraps the uyalo_layout_activity_password layout and keeps typed references to its
 * nine id-tagged views plus its ConstraintLayout root. bind checks the ids one by one and calls
 * the private constructor only when all are present, so no field is ever null. The root is stored
 * twice: once privately for getRoot and once in the public rootView field, both holding the same
 * object.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutActivityPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; the public rootView field below refers to this same ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView btnNewPassword;

  @NonNull
  public final ImageView btnNewPasswordAgain;

  @NonNull
  public final LinearLayout contentLay;

  @NonNull
  public final EditText editNewPassword;

  @NonNull
  public final EditText editNewPasswordAgain;

  @NonNull
  public final ImageView passwordBack;

  @NonNull
  public final TextView passwordBtnNext;

  /**
   * Not found by id: bind fills it by casting the layout root itself, so rootView and getRoot()
   * are the same object in every instance.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView verifyTitle;

  @NonNull
  public final Toolbar verifyToolbar;

  private UyaloLayoutActivityPasswordBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView btnNewPassword, @NonNull ImageView btnNewPasswordAgain,
      @NonNull LinearLayout contentLay, @NonNull EditText editNewPassword,
      @NonNull EditText editNewPasswordAgain, @NonNull ImageView passwordBack,
      @NonNull TextView passwordBtnNext, @NonNull ConstraintLayout rootView,
      @NonNull TextView verifyTitle, @NonNull Toolbar verifyToolbar) {
    this.root = root;
    this.btnNewPassword = btnNewPassword;
    this.btnNewPasswordAgain = btnNewPasswordAgain;
    this.contentLay = contentLay;
    this.editNewPassword = editNewPassword;
    this.editNewPasswordAgain = editNewPasswordAgain;
    this.passwordBack = passwordBack;
    this.passwordBtnNext = passwordBtnNext;
    this.rootView = rootView;
    this.verifyTitle = verifyTitle;
    this.verifyToolbar = verifyToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UyaloLayoutActivityPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params and the returned View is
    // this layout's root; attaching happens below.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_password, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityPasswordBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Lookup order fixes which id is reported: with both edit_new_password and verify_toolbar
    // missing, the message names edit_new_password because it is checked first.
    missingId: {
      id = R.id.btn_new_password;
      ImageView btnNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPassword == null) {
        break missingId;
      }

      id = R.id.btn_new_password_again;
      ImageView btnNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.content_lay;
      LinearLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.edit_new_password;
      EditText editNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (editNewPassword == null) {
        break missingId;
      }

      id = R.id.edit_new_password_again;
      EditText editNewPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (editNewPasswordAgain == null) {
        break missingId;
      }

      id = R.id.password_back;
      ImageView passwordBack = ViewBindings.findChildViewById(rootView, id);
      if (passwordBack == null) {
        break missingId;
      }

      id = R.id.password_btn_next;
      TextView passwordBtnNext = ViewBindings.findChildViewById(rootView, id);
      if (passwordBtnNext == null) {
        break missingId;
      }

      // The root is cast partway through the lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException after the first seven ids pass; a missing verify_title or
      // verify_toolbar is then never reported.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.verify_title;
      TextView verifyTitle = ViewBindings.findChildViewById(rootView, id);
      if (verifyTitle == null) {
        break missingId;
      }

      id = R.id.verify_toolbar;
      Toolbar verifyToolbar = ViewBindings.findChildViewById(rootView, id);
      if (verifyToolbar == null) {
        break missingId;
      }

      // The root is passed twice, once freshly cast and once as rootView1, which fills both the
      // private root and the public rootView with the same view.
      return new UyaloLayoutActivityPasswordBinding((ConstraintLayout) rootView, btnNewPassword,
          btnNewPasswordAgain, contentLay, editNewPassword, editNewPasswordAgain, passwordBack,
          passwordBtnNext, rootView1, verifyTitle, verifyToolbar);
    }
    // On this path id holds the first id whose lookup failed, and its resource name goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps the uyalo_layout_activity_user_login layout in typed fields: inflate builds the tree, bind
 * resolves seven child views by id, and the private constructor stores them with the
 * ConstraintLayout root. bind either returns a fully populated binding or throws, naming the first
 * view it could not find, so callers can use every field without null checks.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutActivityUserLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The account and password inputs are plain EditText fields; this binding sets no input type or
   * other behaviour on them.
   */
  @NonNull
  public final EditText accountView;

  @NonNull
  public final ImageView loginBack;

  /**
   * A nested ConstraintLayout found by id, distinct from the root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout loginLay;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final EditText passwordView;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  private UyaloLayoutActivityUserLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText accountView, @NonNull ImageView loginBack,
      @NonNull ConstraintLayout loginLay, @NonNull ImageView logo, @NonNull EditText passwordView,
      @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.accountView = accountView;
    this.loginBack = loginBack;
    this.loginLay = loginLay;
    this.logo = logo;
    this.passwordView = passwordView;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityUserLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; the parent only supplies
    // layout params and is attached to below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_user_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityUserLoginBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in declaration order; with login_back and title both absent, id still holds
      // login_back when the block is left, so only that view is reported.
      id = R.id.account_view;
      EditText accountView = ViewBindings.findChildViewById(rootView, id);
      if (accountView == null) {
        break missingId;
      }

      id = R.id.login_back;
      ImageView loginBack = ViewBindings.findChildViewById(rootView, id);
      if (loginBack == null) {
        break missingId;
      }

      id = R.id.login_lay;
      ConstraintLayout loginLay = ViewBindings.findChildViewById(rootView, id);
      if (loginLay == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.password_view;
      EditText passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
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

      // Every lookup succeeded here; the cast fails with ClassCastException if the bound root is
      // not a ConstraintLayout.
      return new UyaloLayoutActivityUserLoginBinding((ConstraintLayout) rootView, accountView,
          loginBack, loginLay, logo, passwordView, title, toolbar);
    }
    // getResourceName turns the stored id into its readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

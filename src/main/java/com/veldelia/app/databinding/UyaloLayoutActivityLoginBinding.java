/*
 * Binds the login layout to six required children, among them four LinearLayouts and a
 * TermsLineView, plus its ConstraintLayout root. inflate builds the tree and passes it to bind.
 * bind resolves each child by id in a fixed order and stops at the first missing one; otherwise it
 * returns a holder with every field set. Callers reach the views through the public final fields
 * and the root through getRoot.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.ui.login.view.TermsLineView;

public final class UyaloLayoutActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout facebookLoginView;

  @NonNull
  public final LinearLayout googleLoginView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout otherLoginView;

  @NonNull
  public final LinearLayout quickLoginView;

  /**
   * Typed as the app's own TermsLineView. bind only finds and casts it, so a view of another class
   * under this id makes the assignment throw ClassCastException.
   */
  @NonNull
  public final TermsLineView termslineLayout;

  private UyaloLayoutActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout facebookLoginView, @NonNull LinearLayout googleLoginView,
      @NonNull ImageView imageView, @NonNull LinearLayout otherLoginView,
      @NonNull LinearLayout quickLoginView, @NonNull TermsLineView termslineLayout) {
    this.rootView = rootView;
    this.facebookLoginView = facebookLoginView;
    this.googleLoginView = googleLoginView;
    this.imageView = imageView;
    this.otherLoginView = otherLoginView;
    this.quickLoginView = quickLoginView;
    this.termslineLayout = termslineLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params. Attaching is a separate addView call, so bind always
    // receives this layout's root.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error. If both google_login_view and quick_login_view are
      // missing, the exception names google_login_view, the earlier lookup.
      id = R.id.facebook_login_view;
      LinearLayout facebookLoginView = ViewBindings.findChildViewById(rootView, id);
      if (facebookLoginView == null) {
        break missingId;
      }

      id = R.id.google_login_view;
      LinearLayout googleLoginView = ViewBindings.findChildViewById(rootView, id);
      if (googleLoginView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.other_login_view;
      LinearLayout otherLoginView = ViewBindings.findChildViewById(rootView, id);
      if (otherLoginView == null) {
        break missingId;
      }

      id = R.id.quick_login_view;
      LinearLayout quickLoginView = ViewBindings.findChildViewById(rootView, id);
      if (quickLoginView == null) {
        break missingId;
      }

      // Last lookup, so it is reported only when all five children before it were found.
      id = R.id.termsline_layout;
      TermsLineView termslineLayout = ViewBindings.findChildViewById(rootView, id);
      if (termslineLayout == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so it must itself be a ConstraintLayout, or
      // ClassCastException follows even after every lookup succeeded.
      return new UyaloLayoutActivityLoginBinding((ConstraintLayout) rootView, facebookLoginView,
          googleLoginView, imageView, otherLoginView, quickLoginView, termslineLayout);
    }
    // Reached only through a break, so id is the one whose lookup failed, and the message carries
    // its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a terms line layout made of a LinearLayout root with a required TextView and ImageView.
 * inflate builds uyalo_layout_view_termsline and calls bind. bind checks termsline_text, then
 * termsline_view, and throws a NullPointerException naming the first one not found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewTermslineBinding implements ViewBinding {
  /**
   * Typed as LinearLayout so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView termslineText;

  @NonNull
  public final ImageView termslineView;

  private UyaloLayoutViewTermslineBinding(@NonNull LinearLayout rootView,
      @NonNull TextView termslineText, @NonNull ImageView termslineView) {
    this.rootView = rootView;
    this.termslineText = termslineText;
    this.termslineView = termslineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewTermslineBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewTermslineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root, while false keeps the
    // returned view the root itself for bind.
    View root = inflater.inflate(R.layout.uyalo_layout_view_termsline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewTermslineBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.termsline_text;
      TextView termslineText = ViewBindings.findChildViewById(rootView, id);
      if (termslineText == null) {
        break missingId;
      }

      id = R.id.termsline_view;
      ImageView termslineView = ViewBindings.findChildViewById(rootView, id);
      if (termslineView == null) {
        break missingId;
      }

      // The LinearLayout cast is the only type check on the root; any other root type throws
      // ClassCastException.
      return new UyaloLayoutViewTermslineBinding((LinearLayout) rootView, termslineText,
          termslineView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Turns the rating dialog layout into typed references to a close image, a RatingBar, two text
 * views and a to_buy text view. inflate creates the view tree and hands it to bind. bind searches
 * the root's children for each id in turn and constructs the binding only once all five are found.
 * The first missing id ends the search with an exception naming it, and the root is cast to
 * ConstraintLayout only at the end.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

/**
 * Holds the views of the app rating dialog (uyalo_layout_dialog_rate).
 */
public final class UyaloLayoutDialogRateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closed;

  @NonNull
  public final TextView desc;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView toBuy;

  /**
   * Private, so instances come only from bind, which passes views it has already found.
   */
  private UyaloLayoutDialogRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closed, @NonNull TextView desc, @NonNull RatingBar ratingBar,
      @NonNull TextView title, @NonNull TextView toBuy) {
    this.rootView = rootView;
    this.closed = closed;
    this.desc = desc;
    this.ratingBar = ratingBar;
    this.title = title;
    this.toBuy = toBuy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; attaching happens in the optional addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogRateBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed order, and id keeps the last one tried. A missing title with a
    // present ratingBar therefore reports title.
    missingId: {
      id = R.id.closed;
      ImageView closed = ViewBindings.findChildViewById(rootView, id);
      if (closed == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      // The generic lookup is cast to RatingBar on assignment. A view with this id but a different
      // type throws a ClassCastException instead of reaching the missing-view path.
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.to_buy;
      TextView toBuy = ViewBindings.findChildViewById(rootView, id);
      if (toBuy == null) {
        break missingId;
      }

      return new UyaloLayoutDialogRateBinding((ConstraintLayout) rootView, closed, desc, ratingBar,
          title, toBuy);
    }
    // Reached only when a lookup returned null; getResourceName makes the message readable instead
    // of a bare int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the uyalo_layout_panel_rating layout: a RatingBar, a
 * ChipGroup, four text views and a button row. The root is a LinearLayout, which getRoot returns
 * and which bind also stores as ratingsLayout. Bind looks up seven children by ID in order and
 * throws on the first that is absent, so a returned binding has every field set.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;
import com.veldelia.app.R;

public final class UyaloLayoutPanelRatingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBtnLayout;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView commit;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView ratingDesc;

  /**
   * Not found by ID: bind assigns the root view itself, so it is the same LinearLayout that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout ratingsLayout;

  @NonNull
  public final ChipGroup tagLayout;

  @NonNull
  public final TextView textView;

  private UyaloLayoutPanelRatingBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBtnLayout, @NonNull TextView cancel, @NonNull TextView commit,
      @NonNull RatingBar ratingBar, @NonNull TextView ratingDesc,
      @NonNull LinearLayout ratingsLayout, @NonNull ChipGroup tagLayout,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cancel = cancel;
    this.commit = commit;
    this.ratingBar = ratingBar;
    this.ratingDesc = ratingDesc;
    this.ratingsLayout = ratingsLayout;
    this.tagLayout = tagLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelRatingBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are dropped until a container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutPanelRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching in the inflater would make it return the parent, so the inflater is always passed
    // false and addView is called instead; that path requires a non-null parent.
    View root = inflater.inflate(R.layout.uyalo_layout_panel_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelRatingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that a break carries the missing ID out of the block;
    // if ratingBar is absent, id is R.id.ratingBar and the later lookups never run.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.commit;
      TextView commit = ViewBindings.findChildViewById(rootView, id);
      if (commit == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.ratingDesc;
      TextView ratingDesc = ViewBindings.findChildViewById(rootView, id);
      if (ratingDesc == null) {
        break missingId;
      }

      // Placed between lookups but independent of id; a root that is not a LinearLayout throws
      // ClassCastException before the remaining lookups.
      LinearLayout ratingsLayout = (LinearLayout) rootView;

      id = R.id.tag_layout;
      ChipGroup tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new UyaloLayoutPanelRatingBinding((LinearLayout) rootView, bottomBtnLayout, cancel,
          commit, ratingBar, ratingDesc, ratingsLayout, tagLayout, textView);
    }
    // Converts id to its full resource name for the exception message, such as one ending in
    // :id/ratingBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the views of the uyalo_layout_view_icon_text_btn layout, so callers
 * can reach them without looking them up again. Either inflate overload builds the view tree and
 * passes it to bind. bind finds each required child by id, checks that none is missing, and wraps
 * them together with the root, which getRoot then returns.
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

public final class UyaloLayoutViewIconTextBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * This is the same object as rootView, because bind fills both from one cast of the root.
   */
  @NonNull
  public final LinearLayout itemRoot;

  @NonNull
  public final View maginView;

  @NonNull
  public final TextView text;

  private UyaloLayoutViewIconTextBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView icon, @NonNull LinearLayout itemRoot, @NonNull View maginView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemRoot = itemRoot;
    this.maginView = maginView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewIconTextBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewIconTextBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is left
    // false here and done below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.uyalo_layout_view_icon_text_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewIconTextBtnBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // findChildViewById searches only below rootView, so the root is taken by a cast instead. A
      // root that is not a LinearLayout throws ClassCastException here: after the icon check, but
      // before the other two lookups.
      LinearLayout itemRoot = (LinearLayout) rootView;

      id = R.id.magin_view;
      View maginView = ViewBindings.findChildViewById(rootView, id);
      if (maginView == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new UyaloLayoutViewIconTextBtnBinding((LinearLayout) rootView, icon, itemRoot,
          maginView, text);
    }
    // This is reached only by a break, with id still set to the first view that was not found. For
    // example, a layout that lacks magin_view reports that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

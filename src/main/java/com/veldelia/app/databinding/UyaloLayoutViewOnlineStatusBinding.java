/*
 * Wraps the uyalo_layout_view_online_status layout: an icon and a text below a ConstraintLayout
 * root. inflate builds the tree, and bind confirms that both children exist before returning the
 * binding.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewOnlineStatusBinding implements ViewBinding {
  /**
   * Here the private field is named root and backs getRoot, while the public field rootView holds
   * the same ConstraintLayout. Both are set from one cast in bind.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView onlineIcon;

  @NonNull
  public final TextView onlineText;

  @NonNull
  public final ConstraintLayout rootView;

  private UyaloLayoutViewOnlineStatusBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView onlineIcon, @NonNull TextView onlineText,
      @NonNull ConstraintLayout rootView) {
    this.root = root;
    this.onlineIcon = onlineIcon;
    this.onlineText = onlineText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UyaloLayoutViewOnlineStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewOnlineStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the root is added to it by hand
    // on the next line.
    View root = inflater.inflate(R.layout.uyalo_layout_view_online_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewOnlineStatusBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.online_icon;
      ImageView onlineIcon = ViewBindings.findChildViewById(rootView, id);
      if (onlineIcon == null) {
        break missingId;
      }

      id = R.id.online_text;
      TextView onlineText = ViewBindings.findChildViewById(rootView, id);
      if (onlineText == null) {
        break missingId;
      }

      // The trailing underscore keeps this local apart from the parameter rootView. A root that is
      // not a ConstraintLayout throws ClassCastException here, after both children were found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      return new UyaloLayoutViewOnlineStatusBinding((ConstraintLayout) rootView, onlineIcon,
          onlineText, rootView_);
    }
    // id still holds online_icon or online_text, whichever lookup returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates the app update dialog layout and binds six child views, including a title bar and two
 * text actions, into public final fields under a FrameLayout root. inflate hands the root to bind,
 * which looks each view up in order and either calls the private constructor with all six or
 * throws a NullPointerException naming the first missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutDialogAppUpdateBinding implements ViewBinding {
  /**
   * bind casts to FrameLayout; another root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView appMarket;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView downLoad;

  @NonNull
  public final TextView title;

  @NonNull
  public final RelativeLayout titleBar;

  /**
   * Private, so the only way to obtain an instance is through inflate or bind.
   */
  private UyaloLayoutDialogAppUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull TextView appMarket, @NonNull ImageView cancelBtn, @NonNull TextView desc,
      @NonNull TextView downLoad, @NonNull TextView title, @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.appMarket = appMarket;
    this.cancelBtn = cancelBtn;
    this.desc = desc;
    this.downLoad = downLoad;
    this.title = title;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is returned rather than parent; attachment
    // follows only when requested.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_app_update, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogAppUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // R.id.desc and R.id.title are the same app-wide ids used by other layouts, but each lookup
    // searches only under rootView, so views in other layouts never match.
    missingId: {
      id = R.id.app_market;
      TextView appMarket = ViewBindings.findChildViewById(rootView, id);
      if (appMarket == null) {
        break missingId;
      }

      id = R.id.cancel_btn;
      ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      // Found only beneath this root; a desc view elsewhere on screen does not satisfy the check.
      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.down_load;
      TextView downLoad = ViewBindings.findChildViewById(rootView, id);
      if (downLoad == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_bar;
      RelativeLayout titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      return new UyaloLayoutDialogAppUpdateBinding((FrameLayout) rootView, appMarket, cancelBtn,
          desc, downLoad, title, titleBar);
    }
    // id holds whichever lookup broke out, so the message names exactly one view, the first
    // missing in this order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

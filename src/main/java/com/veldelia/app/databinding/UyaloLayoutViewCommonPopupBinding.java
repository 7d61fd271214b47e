/*
 * Binds a popup layout whose LinearLayout root contains a LinearLayout with the ID popup_linear.
 * Inflation happens detached, the view is attached to the parent only on request, and then bind
 * finds that child. If the child is absent, bind throws NullPointerException carrying its resource
 * name. Otherwise it returns a binding that exposes both the root and the child.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutViewCommonPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout popupLinear;

  private UyaloLayoutViewCommonPopupBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout popupLinear) {
    this.rootView = rootView;
    this.popupLinear = popupLinear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutViewCommonPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutViewCommonPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_view_common_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutViewCommonPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.popup_linear;
      // popup_linear is found by searching the root's children, so it is a separate LinearLayout
      // from the root that getRoot returns.
      LinearLayout popupLinear = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (popupLinear == null) {
        break missingId;
      }

      return new UyaloLayoutViewCommonPopupBinding((LinearLayout) rootView, popupLinear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

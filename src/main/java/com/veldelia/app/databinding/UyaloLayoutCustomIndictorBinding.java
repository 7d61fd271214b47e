/*
 * Inflates the custom indicator layout, a LinearLayout root holding an icon and a text view, and
 * binds both into public final fields. Callers either inflate it, optionally attaching to a
 * parent, or bind an existing view; bind fails with a NullPointerException naming the first
 * missing id.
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

public final class UyaloLayoutCustomIndictorBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so another root type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView indicatorIcon;

  @NonNull
  public final TextView indicatorText;

  private UyaloLayoutCustomIndictorBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView indicatorIcon, @NonNull TextView indicatorText) {
    this.rootView = rootView;
    this.indicatorIcon = indicatorIcon;
    this.indicatorText = indicatorText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutCustomIndictorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutCustomIndictorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind receives the layout root itself; attaching happens afterwards
    // only when asked.
    View root = inflater.inflate(R.layout.uyalo_layout_custom_indictor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutCustomIndictorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be named in the exception.
    int id;
    // If the icon is found but the text is not, id ends at R.id.indicator_text and the message
    // below names that view.
    missingId: {
      id = R.id.indicator_icon;
      ImageView indicatorIcon = ViewBindings.findChildViewById(rootView, id);
      if (indicatorIcon == null) {
        break missingId;
      }

      id = R.id.indicator_text;
      TextView indicatorText = ViewBindings.findChildViewById(rootView, id);
      if (indicatorText == null) {
        break missingId;
      }

      return new UyaloLayoutCustomIndictorBinding((LinearLayout) rootView, indicatorIcon,
          indicatorText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

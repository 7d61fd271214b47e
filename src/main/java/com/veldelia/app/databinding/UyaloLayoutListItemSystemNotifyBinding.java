/*
 * Wraps a notification list item whose root is a `RelativeLayout`, exposing its text, cover image
 * and error image as typed final fields. Both `inflate` overloads end in `bind`, which looks up
 * the three children by id and builds the binding only when all are found. Otherwise `bind`
 * throws, naming the id that was absent.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

@SuppressWarnings("all")
public final class UyaloLayoutListItemSystemNotifyBinding implements ViewBinding {
  /**
   * Held privately and exposed through `getRoot`. `bind` fills it by casting the view it was
   * given.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView systemContent;

  @NonNull
  public final FCImageView systemCover;

  @NonNull
  public final ImageView systemImgErrorImage;

  private UyaloLayoutListItemSystemNotifyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView systemContent, @NonNull FCImageView systemCover,
      @NonNull ImageView systemImgErrorImage) {
    this.rootView = rootView;
    this.systemContent = systemContent;
    this.systemCover = systemCover;
    this.systemImgErrorImage = systemImgErrorImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemSystemNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` false keeps the returned view the item's own root. Attaching happens
    // separately below, so the parent is dereferenced only when `attachToParent` is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_system_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemSystemNotifyBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // Order only affects reporting. `system_content` is checked first, so a layout missing both it
    // and `system_cover` is reported as missing `system_content`.
    missingId: {
      id = R.id.system_content;
      TextView systemContent = ViewBindings.findChildViewById(rootView, id);
      if (systemContent == null) {
        break missingId;
      }

      id = R.id.system_cover;
      FCImageView systemCover = ViewBindings.findChildViewById(rootView, id);
      if (systemCover == null) {
        break missingId;
      }

      id = R.id.system_img_error_image;
      ImageView systemImgErrorImage = ViewBindings.findChildViewById(rootView, id);
      if (systemImgErrorImage == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the layout's root is not a `RelativeLayout`. That
      // check comes only after all three lookups succeed.
      return new UyaloLayoutListItemSystemNotifyBinding((RelativeLayout) rootView, systemContent,
          systemCover, systemImgErrorImage);
    }
    // `id` still holds whichever lookup broke out, so the name in the message matches the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

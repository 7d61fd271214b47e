/*
 * Binds a media list item to its foot icon, image view and title, plus two references to its
 * `ConstraintLayout` root. `inflate` builds the tree and passes it to `bind`, which finds each
 * child by id and stops at the first one absent. Only a full set of lookups reaches the private
 * constructor, which fills the final fields.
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
import com.veldelia.pictureservice.view.FCHeadImageView;

@SuppressWarnings("all")
public final class UyaloLayoutListItemUserMediaBinding implements ViewBinding {
  /**
   * Returned by `getRoot`. It is the same object stored in the public `rootView` field.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView footView;

  @NonNull
  public final FCHeadImageView imageView;

  /**
   * Set from the root cast in `bind`, not from an id lookup, so it always equals `root`.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  private UyaloLayoutListItemUserMediaBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView footView, @NonNull FCHeadImageView imageView,
      @NonNull ConstraintLayout rootView, @NonNull TextView title) {
    this.root = root;
    this.footView = footView;
    this.imageView = imageView;
    this.rootView = rootView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static UyaloLayoutListItemUserMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemUserMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` is false so the item's own root is returned. Attaching below requires a
    // non-null parent when `attachToParent` is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_user_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemUserMediaBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // Checks run `foot_view`, `image_view`, then `title`. If `image_view` is absent, `id` holds
    // `R.id.image_view` and `title` is never searched.
    missingId: {
      id = R.id.foot_view;
      ImageView footView = ViewBindings.findChildViewById(rootView, id);
      if (footView == null) {
        break missingId;
      }

      id = R.id.image_view;
      FCHeadImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // Throws `ClassCastException` if the root is not a `ConstraintLayout`. The cast comes before
      // the `title` lookup, so a wrong root type is reported this way even when `title` is also
      // missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null.
      return new UyaloLayoutListItemUserMediaBinding((ConstraintLayout) rootView, footView,
          imageView, rootView_, title);
    }
    // The message names the id still held in `id`, which is the lookup that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

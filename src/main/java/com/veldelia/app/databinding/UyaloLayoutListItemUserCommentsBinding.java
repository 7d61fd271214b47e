/*
 * Binds a user-comment list item rooted in a `ConstraintLayout` to its avatar view, name text and
 * tag container. `inflate` creates the view tree and hands it to `bind`, which resolves the three
 * children by id in order. The private constructor runs only once all three are found, so a
 * returned binding never holds a null view.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

@SuppressWarnings("all")
public final class UyaloLayoutListItemUserCommentsBinding implements ViewBinding {
  /**
   * Exposed through `getRoot`. It is the view passed to `bind`, cast to `ConstraintLayout`.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FCHeadImageView headView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout tagsGroup;

  private UyaloLayoutListItemUserCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FCHeadImageView headView, @NonNull TextView nameText,
      @NonNull LinearLayout tagsGroup) {
    this.rootView = rootView;
    this.headView = headView;
    this.nameText = nameText;
    this.tagsGroup = tagsGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemUserCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemUserCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // `attachToRoot` stays false so the item's own root is returned. A non-null parent is needed
    // only when `attachToParent` is true, since `addView` is then called on it.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_user_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemUserCommentsBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, which reports its id.
    int id;
    // The first null lookup wins. If `head_view` exists but `name_text` does not, `id` stays
    // `R.id.name_text` and `tags_group` is never checked.
    missingId: {
      id = R.id.head_view;
      FCHeadImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tags_group;
      LinearLayout tagsGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagsGroup == null) {
        break missingId;
      }

      // The cast throws `ClassCastException` if the layout's root is some other view type.
      return new UyaloLayoutListItemUserCommentsBinding((ConstraintLayout) rootView, headView,
          nameText, tagsGroup);
    }
    // `id` is the failed lookup's value, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the collected-user list item layout to typed fields for five descendant views plus the
 * ConstraintLayout root. inflate loads the layout resource and passes it to bind. bind finds each
 * child by ID in order and builds the binding only when all are found, else throws. The root is
 * stored twice: in the private rootLayout field returned by getRoot and in the public field
 * rootView, both pointing at the same object.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCImageView;

public final class UyaloLayoutListItemCollectUserBinding implements ViewBinding {
  /**
   * Backs getRoot; the public field named rootView is a separate reference to this same view, not
   * a child.
   */
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final FCImageView headView;

  @NonNull
  public final RelativeLayout moreLayout;

  /**
   * Filled in bind by casting the root, so it equals getRoot's result rather than being a child
   * found by ID.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView shapeBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout userCoverGroup;

  private UyaloLayoutListItemCollectUserBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull FCImageView headView, @NonNull RelativeLayout moreLayout,
      @NonNull ConstraintLayout rootView, @NonNull ImageView shapeBg, @NonNull TextView title,
      @NonNull LinearLayout userCoverGroup) {
    this.rootLayout = rootLayout;
    this.headView = headView;
    this.moreLayout = moreLayout;
    this.rootView = rootView;
    this.shapeBg = shapeBg;
    this.title = title;
    this.userCoverGroup = userCoverGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static UyaloLayoutListItemCollectUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemCollectUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching, when asked, is done explicitly below.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_collect_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends in bind, so missing children surface as an exception at inflation.
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemCollectUserBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // A failed lookup breaks out of this labeled block with id left on the missing view's ID.
    // Success returns inside, so the code after the block handles only failure.
    missingId: {
      id = R.id.head_view;
      FCImageView headView = ViewBindings.findChildViewById(rootView, id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.more_layout;
      RelativeLayout moreLayout = ViewBindings.findChildViewById(rootView, id);
      if (moreLayout == null) {
        break missingId;
      }

      // The parameter view itself, cast to ConstraintLayout. The cast runs only after head_view
      // and more_layout were found, so a wrong root type is reported only then.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.shape_bg;
      ImageView shapeBg = ViewBindings.findChildViewById(rootView, id);
      if (shapeBg == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.user_cover_group;
      LinearLayout userCoverGroup = ViewBindings.findChildViewById(rootView, id);
      if (userCoverGroup == null) {
        break missingId;
      }

      // The first and fourth arguments are the same object, cast once here and once above, and
      // they feed rootLayout and rootView respectively.
      return new UyaloLayoutListItemCollectUserBinding((ConstraintLayout) rootView, headView,
          moreLayout, rootView2, shapeBg, title, userCoverGroup);
    }
    // Reached only through a break, so id names the first view not found, for example
    // "com.veldelia.app:id/shape_bg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the bullet list item layout to typed fields for four children: a text view, an
 * IconTextBtn, a FrameLayout, and an image inside the role area. inflate creates the tree from the
 * layout resource and delegates to bind. bind resolves every id and builds the binding only when
 * all four are found; otherwise it throws, naming the first missing view.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.base.view.IconTextBtn;

public final class UyaloLayoutListItemBulletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bulletUserText;

  @NonNull
  public final IconTextBtn userLevel;

  @NonNull
  public final FrameLayout userRole;

  @NonNull
  public final ImageView userRoleImg;

  /**
   * Only bind calls this, after all four lookups succeed, so the fields are never null.
   */
  private UyaloLayoutListItemBulletBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bulletUserText, @NonNull IconTextBtn userLevel,
      @NonNull FrameLayout userRole, @NonNull ImageView userRoleImg) {
    this.rootView = rootView;
    this.bulletUserText = bulletUserText;
    this.userLevel = userLevel;
    this.userRole = userRole;
    this.userRoleImg = userRoleImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemBulletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemBulletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call and done with addView instead, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_bullet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemBulletBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is set before each search, so after a break it points to the first view that could not be
    // found; later ids are never checked.
    missingId: {
      id = R.id.bullet_user_text;
      TextView bulletUserText = ViewBindings.findChildViewById(rootView, id);
      if (bulletUserText == null) {
        break missingId;
      }

      id = R.id.user_level;
      IconTextBtn userLevel = ViewBindings.findChildViewById(rootView, id);
      if (userLevel == null) {
        break missingId;
      }

      id = R.id.user_role;
      FrameLayout userRole = ViewBindings.findChildViewById(rootView, id);
      if (userRole == null) {
        break missingId;
      }

      id = R.id.user_role_img;
      ImageView userRoleImg = ViewBindings.findChildViewById(rootView, id);
      if (userRoleImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new UyaloLayoutListItemBulletBinding((ConstraintLayout) rootView, bulletUserText,
          userLevel, userRole, userRoleImg);
    }
    // Converts the failing id to its resource name so the exception message names the view, for
    // example one ending in id/user_role_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

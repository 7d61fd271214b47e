/*
 * Binds the blocked-user list item layout, whose root is a RelativeLayout, to typed fields for its
 * eight child views. inflate creates the tree and passes it to bind. bind finds each child by id
 * and hands all of them to the private constructor, so a returned binding always has every field
 * set. If any child is missing, bind throws instead of returning a partial binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutListItemBlockedUserBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FCHeadImageView imgCountry;

  @NonNull
  public final ImageView imgGender;

  @NonNull
  public final LinearLayout layoutGender;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView textAge;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final LinearLayout unblock;

  @NonNull
  public final FCHeadImageView userHead;

  /**
   * Reached only from bind once all eight lookups have found a view, so each field is non-null.
   */
  private UyaloLayoutListItemBlockedUserBinding(@NonNull RelativeLayout rootView,
      @NonNull FCHeadImageView imgCountry, @NonNull ImageView imgGender,
      @NonNull LinearLayout layoutGender, @NonNull TextView name, @NonNull TextView textAge,
      @NonNull TextView textCountry, @NonNull LinearLayout unblock,
      @NonNull FCHeadImageView userHead) {
    this.rootView = rootView;
    this.imgCountry = imgCountry;
    this.imgGender = imgGender;
    this.layoutGender = layoutGender;
    this.name = name;
    this.textAge = textAge;
    this.textCountry = textCountry;
    this.unblock = unblock;
    this.userHead = userHead;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller decides where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemBlockedUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, because the false flag keeps attaching to the explicit
    // addView below. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_blocked_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemBlockedUserBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookups run in the fixed order img_country, img_gender, layout_gender, name, text_age,
    // text_country, unblock, user_head, and the first failure ends the block. For example, if both
    // text_age and unblock are absent, the exception names text_age, because it is checked first.
    missingId: {
      id = R.id.img_country;
      FCHeadImageView imgCountry = ViewBindings.findChildViewById(rootView, id);
      if (imgCountry == null) {
        break missingId;
      }

      id = R.id.img_gender;
      ImageView imgGender = ViewBindings.findChildViewById(rootView, id);
      if (imgGender == null) {
        break missingId;
      }

      id = R.id.layout_gender;
      LinearLayout layoutGender = ViewBindings.findChildViewById(rootView, id);
      if (layoutGender == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.text_age;
      TextView textAge = ViewBindings.findChildViewById(rootView, id);
      if (textAge == null) {
        break missingId;
      }

      id = R.id.text_country;
      TextView textCountry = ViewBindings.findChildViewById(rootView, id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.unblock;
      LinearLayout unblock = ViewBindings.findChildViewById(rootView, id);
      if (unblock == null) {
        break missingId;
      }

      id = R.id.user_head;
      FCHeadImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      // Casting to RelativeLayout throws ClassCastException when bind is given a root of another
      // type.
      return new UyaloLayoutListItemBlockedUserBinding((RelativeLayout) rootView, imgCountry,
          imgGender, layoutGender, name, textAge, textCountry, unblock, userHead);
    }
    // Reached only by a break, when id still holds the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

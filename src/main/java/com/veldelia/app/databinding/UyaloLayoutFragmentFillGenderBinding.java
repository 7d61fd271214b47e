/*
 * Binds the fill-gender layout, a ConstraintLayout root, to eleven public fields. They cover a
 * Toolbar, a back ImageView, title and birthday TextViews, gender and birthday ConstraintLayouts,
 * and LinearLayouts for the male, female, tips and next groups. inflate creates the tree from
 * R.layout.uyalo_layout_fragment_fill_gender, and bind looks up each id under the root in field
 * order before handing all of them to the private constructor. A missing id ends bind with a
 * NullPointerException carrying that id's resource name, so any instance that exists has every
 * field set.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutFragmentFillGenderBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout birthdayLayout;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final LinearLayout birthdayTips;

  @NonNull
  public final LinearLayout femaleGroup;

  @NonNull
  public final ConstraintLayout genderLayout;

  @NonNull
  public final LinearLayout genderTips;

  @NonNull
  public final LinearLayout maleGroup;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final TextView title;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under id toolbar
   * must be of this class, or bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only by bind once all eleven lookups succeed. Argument order must match bind's call
   * exactly, since several parameters share a type and a swap would still compile.
   */
  private UyaloLayoutFragmentFillGenderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ConstraintLayout birthdayLayout,
      @NonNull TextView birthdayText, @NonNull LinearLayout birthdayTips,
      @NonNull LinearLayout femaleGroup, @NonNull ConstraintLayout genderLayout,
      @NonNull LinearLayout genderTips, @NonNull LinearLayout maleGroup,
      @NonNull LinearLayout next, @NonNull TextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.back = back;
    this.birthdayLayout = birthdayLayout;
    this.birthdayText = birthdayText;
    this.birthdayTips = birthdayTips;
    this.femaleGroup = femaleGroup;
    this.genderLayout = genderLayout;
    this.genderTips = genderTips;
    this.maleGroup = maleGroup;
    this.next = next;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutFragmentFillGenderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root stays detached and gets no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutFragmentFillGenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as this layout's root, so bind
    // searches the right tree.
    View root = inflater.inflate(R.layout.uyalo_layout_fragment_fill_gender, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutFragmentFillGenderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The block is left by break on the first missing view. Otherwise the return inside it exits
    // the method.
    missingId: {
      id = R.id.back;
      // back is looked up first, so a layout missing both back and toolbar reports back.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.birthday_layout;
      ConstraintLayout birthdayLayout = ViewBindings.findChildViewById(rootView, id);
      if (birthdayLayout == null) {
        break missingId;
      }

      id = R.id.birthday_text;
      TextView birthdayText = ViewBindings.findChildViewById(rootView, id);
      if (birthdayText == null) {
        break missingId;
      }

      id = R.id.birthday_tips;
      LinearLayout birthdayTips = ViewBindings.findChildViewById(rootView, id);
      if (birthdayTips == null) {
        break missingId;
      }

      id = R.id.female_group;
      // femaleGroup and maleGroup are both LinearLayouts, so a swapped id in the layout passes
      // bind silently.
      LinearLayout femaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (femaleGroup == null) {
        break missingId;
      }

      id = R.id.gender_layout;
      ConstraintLayout genderLayout = ViewBindings.findChildViewById(rootView, id);
      if (genderLayout == null) {
        break missingId;
      }

      id = R.id.gender_tips;
      LinearLayout genderTips = ViewBindings.findChildViewById(rootView, id);
      if (genderTips == null) {
        break missingId;
      }

      id = R.id.male_group;
      LinearLayout maleGroup = ViewBindings.findChildViewById(rootView, id);
      if (maleGroup == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // toolbar is the last lookup, so a miss here means the other ten views were all found.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every child lookup passes.
      return new UyaloLayoutFragmentFillGenderBinding((ConstraintLayout) rootView, back,
          birthdayLayout, birthdayText, birthdayTips, femaleGroup, genderLayout, genderTips,
          maleGroup, next, title, toolbar);
    }
    // Converts the failing int id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of the uyalo_layout_panel_gender_selection layout to typed fields so callers
 * need no lookups of their own. Both inflate methods end in bind, and bind can also take a root
 * inflated elsewhere. Bind checks seven child IDs in a fixed order and throws on the first one
 * that is absent, so a binding exists only with every field filled. The root must be a
 * ConstraintLayout and is exposed both through getRoot and as rootLayout.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;

public final class UyaloLayoutPanelGenderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelBtn;

  @NonNull
  public final TextView confirmBtn;

  @NonNull
  public final RelativeLayout femaleGroup;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final RelativeLayout head;

  @NonNull
  public final RelativeLayout maleGroup;

  @NonNull
  public final TextView maleText;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Private, so instances come only from bind, which has already checked each view.
   */
  private UyaloLayoutPanelGenderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelBtn, @NonNull TextView confirmBtn,
      @NonNull RelativeLayout femaleGroup, @NonNull TextView femaleText,
      @NonNull RelativeLayout head, @NonNull RelativeLayout maleGroup,
      @NonNull TextView maleText, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.confirmBtn = confirmBtn;
    this.femaleGroup = femaleGroup;
    this.femaleText = femaleText;
    this.head = head;
    this.maleGroup = maleGroup;
    this.maleText = maleText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutPanelGenderSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's XML layout parameters are not applied until a
    // container adds it.
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the parent only supplies layout parameters, then adds the root
   * itself when attachToParent is true; that case needs a non-null parent.
   */
  @NonNull
  public static UyaloLayoutPanelGenderSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uyalo_layout_panel_gender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutPanelGenderSelectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the ID in id before searching, so a break leaves id naming the missing view
    // and skips the rest; if cancel_btn is found but confirm_btn is not, id ends as
    // R.id.confirm_btn.
    missingId: {
      id = R.id.cancel_btn;
      TextView cancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.confirm_btn;
      TextView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.female_group;
      RelativeLayout femaleGroup = ViewBindings.findChildViewById(rootView, id);
      if (femaleGroup == null) {
        break missingId;
      }

      id = R.id.female_text;
      TextView femaleText = ViewBindings.findChildViewById(rootView, id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.head;
      RelativeLayout head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.male_group;
      RelativeLayout maleGroup = ViewBindings.findChildViewById(rootView, id);
      if (maleGroup == null) {
        break missingId;
      }

      id = R.id.male_text;
      TextView maleText = ViewBindings.findChildViewById(rootView, id);
      if (maleText == null) {
        break missingId;
      }

      // This is not a lookup: rootLayout is the root itself, the same object getRoot returns, and
      // a root of another type throws ClassCastException here.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new UyaloLayoutPanelGenderSelectionBinding((ConstraintLayout) rootView, cancelBtn,
          confirmBtn, femaleGroup, femaleText, head, maleGroup, maleText, rootLayout);
    }
    // getResourceName yields the package:type/entry form, so the message ends with something like
    // :id/confirm_btn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

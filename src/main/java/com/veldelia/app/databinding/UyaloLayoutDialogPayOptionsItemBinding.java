/*
 * Gives typed access to the views of one pay-option item layout,
 * R.layout.uyalo_layout_dialog_pay_options_item. inflate builds that tree and passes its root to
 * bind. Bind looks up main_lay, option_logo_view, option_name and option_price_view, and takes
 * optionItem from the root itself. All four lookups must succeed, or bind throws naming the first
 * missing id.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.pictureservice.view.FCHeadImageView;

public final class UyaloLayoutDialogPayOptionsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout mainLay;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout optionItem;

  @NonNull
  public final FCHeadImageView optionLogoView;

  @NonNull
  public final TextView optionName;

  @NonNull
  public final TextView optionPriceView;

  private UyaloLayoutDialogPayOptionsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout mainLay, @NonNull ConstraintLayout optionItem,
      @NonNull FCHeadImageView optionLogoView, @NonNull TextView optionName,
      @NonNull TextView optionPriceView) {
    this.rootView = rootView;
    this.mainLay = mainLay;
    this.optionItem = optionItem;
    this.optionLogoView = optionLogoView;
    this.optionName = optionName;
    this.optionPriceView = optionPriceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutDialogPayOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutDialogPayOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from parent. With
    // attachToParent true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.uyalo_layout_dialog_pay_options_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutDialogPayOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each search, so after a break it names the failed lookup.
    missingId: {
      id = R.id.main_lay;
      ConstraintLayout mainLay = ViewBindings.findChildViewById(rootView, id);
      if (mainLay == null) {
        break missingId;
      }

      // The root is cast rather than searched, because findChildViewById never matches the root.
      // The cast comes after the main_lay check, so a root of the wrong type raises
      // ClassCastException only once main_lay was found.
      ConstraintLayout optionItem = (ConstraintLayout) rootView;

      id = R.id.option_logo_view;
      FCHeadImageView optionLogoView = ViewBindings.findChildViewById(rootView, id);
      if (optionLogoView == null) {
        break missingId;
      }

      id = R.id.option_name;
      TextView optionName = ViewBindings.findChildViewById(rootView, id);
      if (optionName == null) {
        break missingId;
      }

      id = R.id.option_price_view;
      TextView optionPriceView = ViewBindings.findChildViewById(rootView, id);
      if (optionPriceView == null) {
        break missingId;
      }

      return new UyaloLayoutDialogPayOptionsItemBinding((ConstraintLayout) rootView, mainLay,
          optionItem, optionLogoView, optionName, optionPriceView);
    }
    // For example, a missing option_name gives a message ending in id/option_name, after main_lay
    // and option_logo_view were already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

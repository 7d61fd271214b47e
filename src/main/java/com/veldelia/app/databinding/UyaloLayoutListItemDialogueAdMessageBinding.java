/*
 * Binds the list item layout uyalo_layout_list_item_dialogue_ad_message, rooted in a
 * ConstraintLayout, to typed fields for two text views and two image views. inflate loads the
 * layout and passes it to bind. bind finds ads_desc, ads_logo, ads_more and ads_title in that
 * order and calls the private constructor only when all four exist. The first missing child ends
 * the lookups and becomes an exception naming that ID, and instances never change after
 * construction.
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

public final class UyaloLayoutListItemDialogueAdMessageBinding implements ViewBinding {
  /**
   * The view given to bind, cast to ConstraintLayout; returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adsDesc;

  @NonNull
  public final ImageView adsLogo;

  @NonNull
  public final ImageView adsMore;

  @NonNull
  public final TextView adsTitle;

  private UyaloLayoutListItemDialogueAdMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adsDesc, @NonNull ImageView adsLogo, @NonNull ImageView adsMore,
      @NonNull TextView adsTitle) {
    this.rootView = rootView;
    this.adsDesc = adsDesc;
    this.adsLogo = adsLogo;
    this.adsMore = adsMore;
    this.adsTitle = adsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutListItemDialogueAdMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutListItemDialogueAdMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for parent; adding to
    // parent is a separate step done only on request.
    View root = inflater.inflate(R.layout.uyalo_layout_list_item_dialogue_ad_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutListItemDialogueAdMessageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID name.
    int id;
    // Each failed lookup breaks out of this labeled block with id left on the missing ID; only
    // full success returns from inside.
    missingId: {
      id = R.id.ads_desc;
      // findChildViewById searches descendants of the root and returns null when none carries the
      // ID.
      TextView adsDesc = ViewBindings.findChildViewById(rootView, id);
      if (adsDesc == null) {
        break missingId;
      }

      id = R.id.ads_logo;
      ImageView adsLogo = ViewBindings.findChildViewById(rootView, id);
      if (adsLogo == null) {
        break missingId;
      }

      id = R.id.ads_more;
      ImageView adsMore = ViewBindings.findChildViewById(rootView, id);
      if (adsMore == null) {
        break missingId;
      }

      id = R.id.ads_title;
      // Example: if ads_title is the only missing child, the three earlier lookups succeed and id
      // equals R.id.ads_title at the break.
      TextView adsTitle = ViewBindings.findChildViewById(rootView, id);
      if (adsTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all four lookups, so a root of the wrong type is
      // reported as ClassCastException only when every child was found.
      return new UyaloLayoutListItemDialogueAdMessageBinding((ConstraintLayout) rootView, adsDesc,
          adsLogo, adsMore, adsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the full resource name of the missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

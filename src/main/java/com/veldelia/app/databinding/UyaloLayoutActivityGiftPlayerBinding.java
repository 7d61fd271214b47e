/*
 * Binds the gift-player layout to its single required child, an SVGAImageView from the SVGA player
 * library, and to its ConstraintLayout root. inflate builds the tree and passes it to bind. bind
 * finds the animation view by id and returns an immutable holder, or throws an exception naming
 * the id when the view is absent.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.veldelia.app.R;

public final class UyaloLayoutActivityGiftPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SVGAImageView giftAnimation;

  private UyaloLayoutActivityGiftPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull SVGAImageView giftAnimation) {
    this.rootView = rootView;
    this.giftAnimation = giftAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityGiftPlayerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityGiftPlayerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching stays a separate step: an inflater asked to attach returns the parent, while bind
    // needs the layout's own root to cast and search.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_gift_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityGiftPlayerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.gift_animation;
      // The search covers only views inside rootView; a view with this id elsewhere in the window
      // does not satisfy it.
      SVGAImageView giftAnimation = ViewBindings.findChildViewById(rootView, id);
      if (giftAnimation == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, even
      // though the animation view was found.
      return new UyaloLayoutActivityGiftPlayerBinding((ConstraintLayout) rootView, giftAnimation);
    }
    // Only a failed lookup reaches this point. getResourceName turns the numeric id into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the uyalo_layout_activity_edit_voice layout, whose root must be a ConstraintLayout, to ten
 * typed child views: play_voice_count, play_voice_view, player_layout, recoder_layout, tips,
 * voice_delete and a toolbar with back, save and title views. inflate builds the tree and passes
 * its root to bind. bind resolves each id under that root and builds the binding only if every
 * view is found, otherwise it throws with the first missing id. The binding holds no state beyond
 * these final view references.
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

public final class UyaloLayoutActivityEditVoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView playVoiceCount;

  @NonNull
  public final ImageView playVoiceView;

  @NonNull
  public final ConstraintLayout playerLayout;

  /**
   * The id recoder_layout must match the id in the layout file exactly, or bind throws for it.
   */
  @NonNull
  public final LinearLayout recoderLayout;

  @NonNull
  public final TextView tips;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarBack;

  @NonNull
  public final TextView toolbarSave;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ImageView voiceDelete;

  private UyaloLayoutActivityEditVoiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView playVoiceCount, @NonNull ImageView playVoiceView,
      @NonNull ConstraintLayout playerLayout, @NonNull LinearLayout recoderLayout,
      @NonNull TextView tips, @NonNull Toolbar toolbar, @NonNull ImageView toolbarBack,
      @NonNull TextView toolbarSave, @NonNull TextView toolbarTitle,
      @NonNull ImageView voiceDelete) {
    this.rootView = rootView;
    this.playVoiceCount = playVoiceCount;
    this.playVoiceView = playVoiceView;
    this.playerLayout = playerLayout;
    this.recoderLayout = recoderLayout;
    this.tips = tips;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarSave = toolbarSave;
    this.toolbarTitle = toolbarTitle;
    this.voiceDelete = voiceDelete;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivityEditVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is inflated without parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityEditVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the returned view is this layout's root, the view
    // bind expects.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_edit_voice, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivityEditVoiceBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one breaks out with its id set.
    int id;
    // Lookups run in field order; if both tips and voice_delete are missing, the break happens at
    // tips and the error names tips only.
    missingId: {
      id = R.id.play_voice_count;
      TextView playVoiceCount = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceCount == null) {
        break missingId;
      }

      id = R.id.play_voice_view;
      ImageView playVoiceView = ViewBindings.findChildViewById(rootView, id);
      if (playVoiceView == null) {
        break missingId;
      }

      id = R.id.player_layout;
      ConstraintLayout playerLayout = ViewBindings.findChildViewById(rootView, id);
      if (playerLayout == null) {
        break missingId;
      }

      id = R.id.recoder_layout;
      LinearLayout recoderLayout = ViewBindings.findChildViewById(rootView, id);
      if (recoderLayout == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      ImageView toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_save;
      TextView toolbarSave = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSave == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.voice_delete;
      ImageView voiceDelete = ViewBindings.findChildViewById(rootView, id);
      if (voiceDelete == null) {
        break missingId;
      }

      // Reached only when all ten views were found; the root cast needs the layout's root element
      // to be a ConstraintLayout.
      return new UyaloLayoutActivityEditVoiceBinding((ConstraintLayout) rootView, playVoiceCount,
          playVoiceView, playerLayout, recoderLayout, tips, toolbar, toolbarBack, toolbarSave,
          toolbarTitle, voiceDelete);
    }
    // Converts the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds typed references to the views of the uyalo_layout_activity_system_notification layout so
 * callers need no id lookups. inflate builds the view tree and hands its root to bind. bind finds
 * each of the seventeen required child views by id and passes them, with the root, to the private
 * constructor. A binding is therefore only created with every field set; any view that cannot be
 * found makes bind throw instead. getRoot returns the RelativeLayout root of the tree.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.veldelia.app.R;
import com.veldelia.app.ui.chat.CheckPermissionLinearLayout;

/**
 * Implements ViewBinding, whose single method getRoot lets generic code reach the root without
 * knowing this layout.
 */
public final class UyaloLayoutActivitySystemNotificationBinding implements ViewBinding {
  /**
   * Root of the inflated tree, the same view bind was given; kept private and reached through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView chatEmojiLayout;

  @NonNull
  public final TextView commonToolbarTitle;

  @NonNull
  public final EditText editInput;

  /**
   * Declared as a plain View, so the lookup accepts any widget type that carries the editing_cover
   * id.
   */
  @NonNull
  public final View editingCover;

  /**
   * App-specific view type; the view found under this id must be this class or a subclass, else
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final CheckPermissionLinearLayout funcLayout;

  @NonNull
  public final ImageView funcLayoutEmoji;

  @NonNull
  public final RelativeLayout funcLayoutInput;

  @NonNull
  public final ImageView funcLayoutMoreImage;

  @NonNull
  public final LinearLayout funcLayoutMoreLayout;

  @NonNull
  public final ImageView funcLayoutVoice;

  @NonNull
  public final FrameLayout noDataFrame;

  /**
   * A second RecyclerView besides chatEmojiLayout; the two are told apart only by their ids.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView voiceInfo;

  @NonNull
  public final ProgressBar voiceProgressbar;

  @NonNull
  public final TextView voiceTitle;

  /**
   * Called only from bind, after every lookup returned a view, so each argument is non-null when
   * it runs.
   */
  private UyaloLayoutActivitySystemNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView chatEmojiLayout, @NonNull TextView commonToolbarTitle,
      @NonNull EditText editInput, @NonNull View editingCover,
      @NonNull CheckPermissionLinearLayout funcLayout, @NonNull ImageView funcLayoutEmoji,
      @NonNull RelativeLayout funcLayoutInput, @NonNull ImageView funcLayoutMoreImage,
      @NonNull LinearLayout funcLayoutMoreLayout, @NonNull ImageView funcLayoutVoice,
      @NonNull FrameLayout noDataFrame, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar,
      @NonNull TextView voiceInfo, @NonNull ProgressBar voiceProgressbar,
      @NonNull TextView voiceTitle) {
    this.rootView = rootView;
    this.chatEmojiLayout = chatEmojiLayout;
    this.commonToolbarTitle = commonToolbarTitle;
    this.editInput = editInput;
    this.editingCover = editingCover;
    this.funcLayout = funcLayout;
    this.funcLayoutEmoji = funcLayoutEmoji;
    this.funcLayoutInput = funcLayoutInput;
    this.funcLayoutMoreImage = funcLayoutMoreImage;
    this.funcLayoutMoreLayout = funcLayoutMoreLayout;
    this.funcLayoutVoice = funcLayoutVoice;
    this.noDataFrame = noDataFrame;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.voiceInfo = voiceInfo;
    this.voiceProgressbar = voiceProgressbar;
    this.voiceTitle = voiceTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UyaloLayoutActivitySystemNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivitySystemNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root rather than the parent; a
    // given parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_system_notification, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true the parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the fresh root means any view absent from the inflated layout surfaces here as an
    // exception.
    return bind(root);
  }

  @NonNull
  public static UyaloLayoutActivitySystemNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent only the first in this
      // order is named; with edit_input and voice_title both absent, the message names edit_input.
      id = R.id.chat_emoji_layout;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself; a view found under this id but of another class fails the typed assignment with a
      // ClassCastException rather than giving null.
      RecyclerView chatEmojiLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatEmojiLayout == null) {
        break missingId;
      }

      id = R.id.common_toolbar_title;
      TextView commonToolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbarTitle == null) {
        break missingId;
      }

      id = R.id.edit_input;
      EditText editInput = ViewBindings.findChildViewById(rootView, id);
      if (editInput == null) {
        break missingId;
      }

      id = R.id.editing_cover;
      View editingCover = ViewBindings.findChildViewById(rootView, id);
      if (editingCover == null) {
        break missingId;
      }

      id = R.id.func_layout;
      CheckPermissionLinearLayout funcLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayout == null) {
        break missingId;
      }

      id = R.id.func_layout_emoji;
      ImageView funcLayoutEmoji = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutEmoji == null) {
        break missingId;
      }

      id = R.id.func_layout_input;
      RelativeLayout funcLayoutInput = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutInput == null) {
        break missingId;
      }

      id = R.id.func_layout_more_image;
      ImageView funcLayoutMoreImage = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutMoreImage == null) {
        break missingId;
      }

      id = R.id.func_layout_more_layout;
      LinearLayout funcLayoutMoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutMoreLayout == null) {
        break missingId;
      }

      id = R.id.func_layout_voice;
      ImageView funcLayoutVoice = ViewBindings.findChildViewById(rootView, id);
      if (funcLayoutVoice == null) {
        break missingId;
      }

      id = R.id.no_data_frame;
      FrameLayout noDataFrame = ViewBindings.findChildViewById(rootView, id);
      if (noDataFrame == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.voice_info;
      TextView voiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (voiceInfo == null) {
        break missingId;
      }

      id = R.id.voice_progressbar;
      ProgressBar voiceProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (voiceProgressbar == null) {
        break missingId;
      }

      id = R.id.voice_title;
      TextView voiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (voiceTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the root passed in is not a RelativeLayout.
      return new UyaloLayoutActivitySystemNotificationBinding((RelativeLayout) rootView,
          chatEmojiLayout, commonToolbarTitle, editInput, editingCover, funcLayout, funcLayoutEmoji,
          funcLayoutInput, funcLayoutMoreImage, funcLayoutMoreLayout, funcLayoutVoice, noDataFrame,
          recyclerView, refreshLayout, toolbar, voiceInfo, voiceProgressbar, voiceTitle);
    }
    // Turns the numeric id into its resource name, such as com.veldelia.app:id/voice_title, so the
    // error names the view. id always holds the last lookup tried.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception aborts binding, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Inflates or wraps the uyalo_layout_activity_media_capture layout and holds a final, typed
 * reference to each of its 24 id-tagged views, plus its FrameLayout root. Every path ends in bind.
 * bind looks up each required id in a fixed order and calls the private constructor only after all
 * 24 are found, so no instance ever holds a null view. A missing id aborts with an exception
 * rather than yielding a partly filled object. Callers then reach the views through the public
 * fields and the root through getRoot.
 */
package com.veldelia.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldelia.app.R;
import com.veldelia.app.ui.media.RingProgressView;

import org.wysaid.view.CameraRecordGLSurfaceView;

/**
 * Every field is final and set once by the constructor, so an instance stays tied to the one view
 * tree it was built from; a re-inflated layout needs a new binding.
 */
public final class UyaloLayoutActivityMediaCaptureBinding implements ViewBinding {
  /**
   * The exact FrameLayout handed to bind, kept private and exposed only through getRoot; every
   * public view below was found by searching underneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView audio;

  @NonNull
  public final ImageView back;

  @NonNull
  public final FrameLayout belowLay;

  @NonNull
  public final TextView btnDesc;

  @NonNull
  public final ImageView cameraFlash;

  @NonNull
  public final ImageView cameraSwitch;

  @NonNull
  public final ImageView closePage;

  @NonNull
  public final ImageView confirm;

  @NonNull
  public final CameraRecordGLSurfaceView myGLSurfaceView;

  @NonNull
  public final TextView recordCountDown;

  @NonNull
  public final RingProgressView recordProgress;

  @NonNull
  public final ConstraintLayout resultBelow;

  @NonNull
  public final ImageView resultImg;

  @NonNull
  public final ConstraintLayout resultTop;

  @NonNull
  public final VideoView resultVideo;

  @NonNull
  public final TextView retake;

  @NonNull
  public final TextView save;

  @NonNull
  public final FrameLayout startBtn;

  @NonNull
  public final ImageView startBtnCircle;

  @NonNull
  public final FrameLayout startBtnLay;

  @NonNull
  public final ConstraintLayout toolLay;

  @NonNull
  public final ConstraintLayout toolLayBelow;

  @NonNull
  public final FrameLayout topLay;

  @NonNull
  public final ImageView videoPlayBtn;

  /**
   * Private, so bind is the only way to build an instance; it stores arguments without checks
   * because bind has already rejected every null lookup.
   */
  private UyaloLayoutActivityMediaCaptureBinding(@NonNull FrameLayout rootView,
      @NonNull TextView audio, @NonNull ImageView back, @NonNull FrameLayout belowLay,
      @NonNull TextView btnDesc, @NonNull ImageView cameraFlash, @NonNull ImageView cameraSwitch,
      @NonNull ImageView closePage, @NonNull ImageView confirm,
      @NonNull CameraRecordGLSurfaceView myGLSurfaceView, @NonNull TextView recordCountDown,
      @NonNull RingProgressView recordProgress, @NonNull ConstraintLayout resultBelow,
      @NonNull ImageView resultImg, @NonNull ConstraintLayout resultTop,
      @NonNull VideoView resultVideo, @NonNull TextView retake, @NonNull TextView save,
      @NonNull FrameLayout startBtn, @NonNull ImageView startBtnCircle,
      @NonNull FrameLayout startBtnLay, @NonNull ConstraintLayout toolLay,
      @NonNull ConstraintLayout toolLayBelow, @NonNull FrameLayout topLay,
      @NonNull ImageView videoPlayBtn) {
    this.rootView = rootView;
    this.audio = audio;
    this.back = back;
    this.belowLay = belowLay;
    this.btnDesc = btnDesc;
    this.cameraFlash = cameraFlash;
    this.cameraSwitch = cameraSwitch;
    this.closePage = closePage;
    this.confirm = confirm;
    this.myGLSurfaceView = myGLSurfaceView;
    this.recordCountDown = recordCountDown;
    this.recordProgress = recordProgress;
    this.resultBelow = resultBelow;
    this.resultImg = resultImg;
    this.resultTop = resultTop;
    this.resultVideo = resultVideo;
    this.retake = retake;
    this.save = save;
    this.startBtn = startBtn;
    this.startBtnCircle = startBtnCircle;
    this.startBtnLay = startBtnLay;
    this.toolLay = toolLay;
    this.toolLayBelow = toolLayBelow;
    this.topLay = topLay;
    this.videoPlayBtn = videoPlayBtn;
  }

  /**
   * Returns the stored root object itself, so changes made through it act on the live hierarchy.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into layout params
   * and the returned tree is detached; the caller must add getRoot() to a container.
   */
  @NonNull
  public static UyaloLayoutActivityMediaCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UyaloLayoutActivityMediaCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false even when attachToParent is true; the parent only supplies
    // layout params here, and attaching happens by hand below so that the View returned is the
    // layout root and not the parent.
    View root = inflater.inflate(R.layout.uyalo_layout_activity_media_capture, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added, so if an id is missing the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout, and the lookups below search its descendants. Throws
   * NullPointerException naming the first id that is not found, e.g. "Missing required view with
   * ID: com.veldelia.app:id/audio" when audio is absent.
   */
  @NonNull
  public static UyaloLayoutActivityMediaCaptureBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; only a full pass of all 24 checks reaches the return inside the
    // block.
    missingId: {
      // This fixed order decides which id is reported when several are missing: if both retake and
      // audio are absent, audio is checked first and named in the message.
      id = R.id.audio;
      // The generic lookup is cast to the declared type on assignment, so a view that has this id
      // but is of another class throws ClassCastException here instead of giving null.
      TextView audio = ViewBindings.findChildViewById(rootView, id);
      if (audio == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.below_lay;
      FrameLayout belowLay = ViewBindings.findChildViewById(rootView, id);
      if (belowLay == null) {
        break missingId;
      }

      id = R.id.btn_desc;
      TextView btnDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnDesc == null) {
        break missingId;
      }

      id = R.id.camera_flash;
      ImageView cameraFlash = ViewBindings.findChildViewById(rootView, id);
      if (cameraFlash == null) {
        break missingId;
      }

      id = R.id.camera_switch;
      ImageView cameraSwitch = ViewBindings.findChildViewById(rootView, id);
      if (cameraSwitch == null) {
        break missingId;
      }

      id = R.id.close_page;
      ImageView closePage = ViewBindings.findChildViewById(rootView, id);
      if (closePage == null) {
        break missingId;
      }

      id = R.id.confirm;
      ImageView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.myGLSurfaceView;
      CameraRecordGLSurfaceView myGLSurfaceView = ViewBindings.findChildViewById(rootView, id);
      if (myGLSurfaceView == null) {
        break missingId;
      }

      id = R.id.record_count_down;
      TextView recordCountDown = ViewBindings.findChildViewById(rootView, id);
      if (recordCountDown == null) {
        break missingId;
      }

      id = R.id.record_progress;
      RingProgressView recordProgress = ViewBindings.findChildViewById(rootView, id);
      if (recordProgress == null) {
        break missingId;
      }

      id = R.id.result_below;
      ConstraintLayout resultBelow = ViewBindings.findChildViewById(rootView, id);
      if (resultBelow == null) {
        break missingId;
      }

      id = R.id.result_img;
      ImageView resultImg = ViewBindings.findChildViewById(rootView, id);
      if (resultImg == null) {
        break missingId;
      }

      id = R.id.result_top;
      ConstraintLayout resultTop = ViewBindings.findChildViewById(rootView, id);
      if (resultTop == null) {
        break missingId;
      }

      id = R.id.result_video;
      VideoView resultVideo = ViewBindings.findChildViewById(rootView, id);
      if (resultVideo == null) {
        break missingId;
      }

      id = R.id.retake;
      TextView retake = ViewBindings.findChildViewById(rootView, id);
      if (retake == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.start_btn;
      FrameLayout startBtn = ViewBindings.findChildViewById(rootView, id);
      if (startBtn == null) {
        break missingId;
      }

      id = R.id.start_btn_circle;
      ImageView startBtnCircle = ViewBindings.findChildViewById(rootView, id);
      if (startBtnCircle == null) {
        break missingId;
      }

      id = R.id.start_btn_lay;
      FrameLayout startBtnLay = ViewBindings.findChildViewById(rootView, id);
      if (startBtnLay == null) {
        break missingId;
      }

      id = R.id.tool_lay;
      ConstraintLayout toolLay = ViewBindings.findChildViewById(rootView, id);
      if (toolLay == null) {
        break missingId;
      }

      id = R.id.tool_lay_below;
      ConstraintLayout toolLayBelow = ViewBindings.findChildViewById(rootView, id);
      if (toolLayBelow == null) {
        break missingId;
      }

      id = R.id.top_lay;
      FrameLayout topLay = ViewBindings.findChildViewById(rootView, id);
      if (topLay == null) {
        break missingId;
      }

      id = R.id.video_play_btn;
      ImageView videoPlayBtn = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, and only after all 24 lookups have succeeded.
      return new UyaloLayoutActivityMediaCaptureBinding((FrameLayout) rootView, audio, back,
          belowLay, btnDesc, cameraFlash, cameraSwitch, closePage, confirm, myGLSurfaceView,
          recordCountDown, recordProgress, resultBelow, resultImg, resultTop, resultVideo, retake,
          save, startBtn, startBtnCircle, startBtnLay, toolLay, toolLayBelow, topLay, videoPlayBtn);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so the message names
    // the view instead of a number; an id unknown to the resources throws
    // Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

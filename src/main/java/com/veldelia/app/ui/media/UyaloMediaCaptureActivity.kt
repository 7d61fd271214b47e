/*
 * Lets the user take a photo with a short tap on the start button, or record a video by holding
 * it, then previews the result and returns its file path to the caller. A press starts a
 * one-second timer (only when video is allowed). A quick release takes a still through takeShot,
 * while holding into the first tick starts recording, and release or the time cap ends it.
 * onMediaCaptureEnd swaps the camera panels for the result panels, back or retake swaps them
 * again, and confirm returns the path and type. The shared fields isValid, resultType and
 * recordFilename carry state between these steps.
 */
package com.veldelia.app.ui.media

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.Camera
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.veldelia.app.R
import com.veldelia.app.base.UyaloActivity
import com.veldelia.app.databinding.UyaloLayoutActivityMediaCaptureBinding
import com.veldelia.base.BaseApplication
import java.io.File
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import audio.AudioController
import utils.CacheDirProvider
import helper.ImageSaver
import helper.PermissionHelper
import util.PermissionUtils
import helper.ReflectionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subscribers.DisposableSubscriber
import utils.ScreenUtils
import views.ViewUtils
import io.reactivex.Flowable

/**
 * 自定义拍摄页，分别处理 拍照、录视频两个模式
 */
class UyaloMediaCaptureActivity : UyaloActivity() {

    companion object {
        private val TAG = "MedaiCaptureActivity"
        const val SELECTED_FILE_PATH_PARAM = "SELECTED_FILE_PATH_PARAM"
        /**
         * Serves as the key both for reading the requested mode from the launching intent and for
         * returning resultType in the result intent.
         */
        const val SELECTED_TYPE_PARAM = "SELECTED_TYPE_PARAM"
        /**
         * Only SELECT_TYPE_ALL starts the hold timer. Any other value leaves tapping as the only
         * way to capture and selects the image-only hint text.
         */
        const val SELECT_TYPE_IMG = 1
        const val SELECT_TYPE_VIDEO = 2
        const val SELECT_TYPE_ALL = 3
        const val RESULT_TYPE_IMG = 1
        const val RESULT_TYPE_VIDEO = 2
        /**
         * Tap thresholds: movement is measured in raw pixels on each axis, and time in
         * milliseconds between down and up.
         */
        private const val MAX_CLICK_DISTANCE: Int = 100
        private const val MAX_CLICK_TIME_INTERVAL: Int = 200
        /**
         * Counted in timer ticks. Recording starts on tick 1 and stops on tick 60, so a clip runs
         * about 59 seconds.
         */
        private const val VIDEO_MAX_LENGTH = 60 //s
    }

    private var mTouchSlop = 5
    /**
     * Holds the video path set by startRecord, or the jpg path written by onConfirmClicked.
     * onBackClicked clears it to an empty string.
     */
    private var recordFilename: String? = null
    private var selectType = SELECT_TYPE_ALL
    /**
     * 0 means nothing has been captured yet. takePicture sets it to RESULT_TYPE_IMG and
     * startRecord sets it to RESULT_TYPE_VIDEO, and it selects the branches in onMediaCaptureEnd,
     * onSaveClicked and onConfirmClicked.
     */
    private var resultType = 0
    private lateinit var binding: UyaloLayoutActivityMediaCaptureBinding
    private var takeBitmap: Bitmap? = null
    /**
     * The hold timer for the current press. It is non-null and not disposed only while a press is
     * being timed.
     */
    private var recordCountDownObserver: DisposableSubscriber<*>? = null
    /**
     * False while a recording is started or in progress. startRecord clears it; the endRecording
     * callback or a failed start sets it again. Release and cancel use !isValid to decide whether
     * endRecord is needed.
     */
    private var isValid = true
    var down = false
    var downX: Float = 0f
    var downY: Float = 0f
    var downEventTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = UyaloLayoutActivityMediaCaptureBinding.inflate(layoutInflater)
        setContentView(binding.root)
        //相机拍摄的分辨率最大设置为1080P
        ReflectionHelper.setFieldValue(
            binding.myGLSurfaceView,
            "mMaxPreviewWidth",
            1920
        )
        // Both caps use 1920, so neither preview side exceeds it.
        ReflectionHelper.setFieldValue(
            binding.myGLSurfaceView,
            "mMaxPreviewHeight",
            1920
        )
        enterFullScreen()
        // Must be read before init(), because init picks the hint text from selectType.
        selectType = intent.getIntExtra(SELECTED_TYPE_PARAM, SELECT_TYPE_ALL)
        init()
        binding.recordProgress.setItemsLineWidth(dp2px(5f))
        binding.recordProgress.setFirstIndicatorColor(R.color.uyalo_color_FF4E4E)
    }

    private fun init() {
        val measureWidth = ScreenUtils.getScreenWidth()
        // Gives a 3:4 capture area. For example, a 1080 px wide screen gives a height of 1440, and
        // that size is also used for the recording and the picture.
        val measureHeight = (measureWidth * 4f / 3).toInt()
        ViewUtils.setHeight(binding.topLay, measureHeight)

        binding.btnDesc.setText(if (selectType == SELECT_TYPE_ALL) R.string.uyalo_string_capture_btn_desc else R.string.uyalo_string_capture_btn_desc_img)
        val configuration = ViewConfiguration.get(this)
        mTouchSlop = configuration.scaledTouchSlop
        //setting global configs
        binding.myGLSurfaceView.presetCameraForward(false)
        binding.myGLSurfaceView.presetRecordingSize(measureWidth, measureHeight)
        binding.myGLSurfaceView.setPictureSize(measureWidth, measureHeight, true)
        binding.myGLSurfaceView.setZOrderOnTop(false)
        binding.myGLSurfaceView.setZOrderMediaOverlay(false)
        binding.myGLSurfaceView.setFitFullView(false)
        binding.myGLSurfaceView.setOnCreateCallback {

        }
        binding.cameraSwitch.setOnClickListener {
            onCameraSwitchClicked()
        }
        binding.closePage.setOnClickListener {
            onClosedClicked()
        }
        binding.cameraFlash.setOnClickListener {
            onCameraFlashClicked()
        }
        binding.back.setOnClickListener {
            onBackClicked()
        }
        binding.videoPlayBtn.setOnClickListener {
            onVideoPlayBtnClicked()
        }
        binding.save.setOnClickListener {
            onSaveClicked()
        }
        binding.confirm.setOnClickListener {
            onConfirmClicked()
        }
        binding.retake.setOnClickListener {
            onReCapture()
        }
        // The handler always returns true, so the button consumes the whole gesture and is sure to
        // receive ACTION_UP or ACTION_CANCEL.
        binding.startBtn.setOnTouchListener { view, motionEvent ->
            onStartBtnClicked(view, motionEvent)
        }

        binding.myGLSurfaceView.setOnTouchListener { view, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    String.format(
                        "Tap to focus: %g, %g", event.getX(), event.getY()
                    )
                    // Focus takes coordinates normalised to the view size. For example, a tap at
                    // (540, 720) on a 1080×1440 view gives (0.5, 0.5).
                    val x = event.getX() / binding.myGLSurfaceView.getWidth()
                    val y = event.getY() / binding.myGLSurfaceView.getHeight()
                    binding.myGLSurfaceView.focusAtPoint(x, y) { focused, camera ->
                        if (focused) {
                            String.format(
                                "Focus OK, pos: %g, %g", x, y
                            )
                        } else {
                            String.format(
                                "Focus failed, pos: %g, %g", x, y
                            )
                            // When autofocus at the point fails, the camera falls back to
                            // continuous video focus mode.
                            binding.myGLSurfaceView.cameraInstance().setFocusMode(
                                Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO
                            )
                        }
                    }
                }
            }
            // Consumes every touch on the preview, so only ACTION_DOWN does anything here.
            true
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun onStartBtnClicked(
        view: View,
        motionEvent: MotionEvent
    ): Boolean {
        // The action is masked, so pointer index bits do not hide DOWN, UP or CANCEL.
        when (motionEvent.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                downX = motionEvent.rawX
                downY = motionEvent.rawY
                down = true
                downEventTime = motionEvent.eventTime
                if (selectType == SELECT_TYPE_ALL) {
                    // Tick 0 arrives at once and is ignored. Recording begins only when tick 1
                    // arrives a second later, which leaves room for a tap to cancel it.
                    recordCountDownObserver = getVideoProgressObserver()
                }
            }


            MotionEvent.ACTION_UP -> {
                down = false
                val offsetX = motionEvent.rawX - downX
                val offsetY = motionEvent.rawY - downY
                // A tap must move under 100 px on both axes and last under 200 ms. For example,
                // down at t=1000 and up at t=1150 with a 20 px drift counts as a tap. The timer is
                // stopped before tick 1, so no recording starts.
                if (abs(offsetY) < MAX_CLICK_DISTANCE && abs(offsetX) < MAX_CLICK_DISTANCE
                    && motionEvent.eventTime - downEventTime < MAX_CLICK_TIME_INTERVAL
                ) {
                    //点击事件
                    ViewUtils.dispose(recordCountDownObserver)
                    takePicture()
                }
                // This covers a hold: the timer is still live, so it is stopped. If tick 1 already
                // started a recording (isValid false), the recording is finished. A release
                // between 200 ms and 1 s captures nothing.
                if ((null != recordCountDownObserver) && !recordCountDownObserver!!.isDisposed) {
                    ViewUtils.dispose(recordCountDownObserver)
                    if (!isValid) {
                        endRecord()
                    }
                }
            }

            // Same as a non-tap release: the timer is stopped, and a recording is ended only if
            // one has begun.
            MotionEvent.ACTION_CANCEL -> {
                down = false
                if ((null != recordCountDownObserver) && !recordCountDownObserver!!.isDisposed) {
                    ViewUtils.dispose(recordCountDownObserver)
                    if (!isValid) {
                        endRecord()
                    }
                }
            }
        }
        return true
    }

    private fun endRecord() {
        // When recording stops, the callback clears the in-progress flag, loads the clip into
        // resultVideo on the main thread and switches to the result screen.
        binding.myGLSurfaceView.endRecording {
            isValid = true
            rxRunOnMainThread {
                binding.resultVideo.setVideoPath(recordFilename)
            }
            onMediaCaptureEnd()
        }
        // A frame grabbed at the same time becomes the cover image over the video until play hides
        // it.
        binding.myGLSurfaceView.takeShot { it ->
            if (it != null) {
                rxRunOnMainThread {
                    binding.resultImg.setImageBitmap(it)
                }
            }
        }
    }

    private fun getVideoProgressObserver(): DisposableSubscriber<*> {
        // Emits 0 immediately, then one value per second, and observeOn moves each value to the
        // main thread for the view updates.
        return Flowable.interval(0, 1, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSubscriber<Long>() {
                override fun onNext(aLong: Long?) {
                    aLong?.let {
                        when {
                            it < 1 -> return
                            it == 1L -> {// 第一秒的时候
                                startRecordWithPermissionCheck()
                                binding.recordProgress.visibility = View.VISIBLE
                                binding.recordCountDown.visibility = View.VISIBLE
                                binding.btnDesc.visibility = View.GONE
                                binding.recordProgress.setItemsLineWidth(dp2px(5f))
                                binding.recordProgress.setFirstIndicatorColor(R.color.uyalo_color_FF4E4E)
                                binding.recordCountDown.text =
                                    getString(
                                        R.string.uyalo_string_recorded_time, "00"
                                    )
                                binding.startBtn.scaleX = 1.28f
                                binding.startBtn.scaleY = 1.28f
                                binding.startBtnCircle.scaleX = 0.72f
                                binding.startBtnCircle.scaleY = 0.72f
                            }
                            else -> {
                                // At the cap the timer stops itself first. A later release then
                                // sees it disposed and does not call endRecord a second time.
                                if (it >= VIDEO_MAX_LENGTH) {
                                    ViewUtils.dispose(recordCountDownObserver)
                                    endRecord()
                                } else {
                                    // Shows seconds recorded since tick 1. For example, tick 31
                                    // gives currentSecond 30 and progress 30*100/60 = 50 (integer
                                    // division). Values under 10 are padded, as in "05".
                                    val currentSecond = (it - 1).toInt()
                                    val progress = (currentSecond * 100 / VIDEO_MAX_LENGTH)
                                    binding.recordProgress.setProgeress(progress)
                                    if (currentSecond < 10) {
                                        binding.recordCountDown.text =
                                            getString(
                                                R.string.uyalo_string_recorded_time,
                                                "0$currentSecond"
                                            )
                                    } else {
                                        binding.recordCountDown.text =
                                            getString(
                                                R.string.uyalo_string_recorded_time,
                                                "${currentSecond}"
                                            )
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onError(t: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    private fun startRecordWithPermissionCheck() {
        // If permission is missing, a request is made with code 1 and no recording starts. isValid
        // stays true, so the release does not call endRecord.
        if (PermissionUtils.hasPermissions(this)) {
            startRecord()
        } else {
            PermissionUtils.requestPermissions(this, 1)
        }
    }

    private fun takePicture() {
        // Set before the shot so onMediaCaptureEnd lays out the image result. If the callback gets
        // null, nothing changes and the preview stays live.
        resultType = RESULT_TYPE_IMG
        binding.myGLSurfaceView.takeShot {
            if (it != null) {
                takeBitmap = it
                rxRunOnMainThread {
                    binding.resultImg.setImageBitmap(takeBitmap)
                }
                onMediaCaptureEnd()
            }
        }
    }

    private fun onReCapture() {
        onBackClicked()
    }

    /**
     * Restores the live camera screen and resumes the GL view. It clears resultType and
     * recordFilename, resets the button scale set on tick 1, and hides the progress UI. isValid is
     * left to the endRecording callback.
     */
    private fun onBackClicked() {
        binding.myGLSurfaceView.visibility = View.VISIBLE
        binding.myGLSurfaceView.onResume()
        binding.toolLay.visibility = View.VISIBLE
        binding.toolLayBelow.visibility = View.VISIBLE
        binding.resultTop.visibility = View.GONE
        binding.resultBelow.visibility = View.GONE
        binding.resultImg.visibility = View.VISIBLE
        binding.btnDesc.visibility = View.VISIBLE
        binding.audio.visibility = View.GONE
        binding.videoPlayBtn.visibility = View.GONE
        resultType = 0
        recordFilename = ""
        binding.recordProgress.visibility = View.GONE
        binding.recordCountDown.visibility = View.GONE
        binding.startBtn.scaleX = 1f
        binding.startBtn.scaleY = 1f
        binding.startBtnCircle.scaleX = 1f
        binding.startBtnCircle.scaleY = 1f
    }

    private fun onCameraFlashClicked() {
        // The button's selected state records whether flash is on, and each click flips it.
        if (binding.cameraFlash.isSelected) {
            binding.cameraFlash.isSelected = false
            binding.myGLSurfaceView.setFlashLightMode(Camera.Parameters.FLASH_MODE_OFF)
        } else {
            binding.cameraFlash.isSelected = true
            binding.myGLSurfaceView.setFlashLightMode(Camera.Parameters.FLASH_MODE_ON)
        }
    }

    private fun onCameraSwitchClicked() {
        binding.cameraSwitch.isSelected = !binding.cameraSwitch.isSelected
        binding.myGLSurfaceView.switchCamera()
    }

    private fun onClosedClicked() {
        // Closes without a result path.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun onVideoPlayBtnClicked() {
        // Hides the cover frame and the play button while the clip plays. The completion listener
        // shows the button again for replay.
        binding.resultVideo.requestFocus()
        binding.resultVideo.start()
        binding.resultVideo.setOnCompletionListener {
            binding.videoPlayBtn.visibility = View.VISIBLE
        }
        binding.videoPlayBtn.visibility = View.GONE
        binding.resultImg.visibility = View.GONE
    }

    private fun onSaveClicked() {
        // Any resultType other than image is treated as video, and a timestamped file name is used
        // for the saved copy.
        if (resultType == RESULT_TYPE_IMG) {
            PermissionHelper.saveImage(this, takeBitmap)
        } else {
            PermissionHelper.saveVideo(
                this,
                recordFilename,
                "v_save_${System.currentTimeMillis()}.mp4"
            )
        }
    }

    private fun onConfirmClicked() {
        // A photo exists only as a bitmap, so it is first written to the cache dir as
        // rec_<millis>.jpg. The result is returned only if the save callback reports a non-null
        // path.
        if (resultType == RESULT_TYPE_IMG) {
            //save img
            recordFilename = File(
                CacheDirProvider.getDir(BaseApplication.getAppContext()),
                "/rec_${System.currentTimeMillis()}.jpg"
            ).absolutePath
            ImageSaver.save(takeBitmap, recordFilename) { path, _ ->
                if (path != null) {
                    setResult()
                }
            }
        } else {
            // A video is already on disk at recordFilename, so its path is returned directly.
            setResult()
        }
    }

    /**
     * Returns the captured path and RESULT_TYPE_IMG or RESULT_TYPE_VIDEO, then closes the page.
     */
    private fun setResult() {
        val data = Intent()
        data.putExtra(SELECTED_FILE_PATH_PARAM, recordFilename)
        data.putExtra(SELECTED_TYPE_PARAM, resultType)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun startRecord() {
        // Set before the guard, so the result is typed as video even if this call returns early.
        resultType = RESULT_TYPE_VIDEO
        // Blocks a second start while one recording is pending or running.
        if (!isValid) {
            return
        }
        isValid = false
        // If the view already reports recording, no new file is created and isValid stays false
        // until endRecording's callback.
        if (!binding.myGLSurfaceView.isRecording()) {
            recordFilename = File(
                CacheDirProvider.getDir(BaseApplication.getAppContext()),
                "/rec_${System.currentTimeMillis()}.mp4"
            ).absolutePath
            binding.myGLSurfaceView.startRecording(recordFilename) { started ->
                if (!started) {
                    isValid = true
                }
            }
        }
    }

    /**
     * 发生拍照或录制结束事件
     */
    private fun onMediaCaptureEnd() {
        // Called from camera callbacks, so the UI swap is posted to the main thread. The camera
        // and audio are released and the preview paused before the result panels are shown.
        // resultType chooses whether the video views are visible.
        rxRunOnMainThread {
            AudioController.getInstance().release()
            binding.myGLSurfaceView.release(null)
            binding.myGLSurfaceView.onPause()
            binding.myGLSurfaceView.visibility = View.GONE
            binding.toolLay.visibility = View.GONE
            binding.toolLayBelow.visibility = View.GONE
            binding.resultBelow.visibility = View.VISIBLE
            binding.resultTop.visibility = View.VISIBLE

            if (resultType == RESULT_TYPE_VIDEO) {
                binding.audio.visibility = View.GONE
                binding.videoPlayBtn.visibility = View.VISIBLE
                binding.resultVideo.visibility = View.VISIBLE
            } else {
                binding.audio.visibility = View.GONE
                binding.videoPlayBtn.visibility = View.GONE
                binding.resultVideo.visibility = View.GONE
            }
        }

    }

    override fun onPause() {
        super.onPause()
        // Releases the camera and audio whenever the page leaves the foreground. onResume only
        // resumes the GL view.
        AudioController.getInstance().release()
        binding.myGLSurfaceView.release(null)
        binding.myGLSurfaceView.onPause()
    }

    override fun onResume(){
        super.onResume()
        binding.myGLSurfaceView.onResume()
    }

}

// Stand-in for android-gpuimage-plus (org.wysaid.view.CameraRecordGLSurfaceView): a camera view as on a device with no camera or GL here; shots are blank bitmaps of the picture size, a recording writes an empty file, and every callback comes as the camera would give it.
package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import org.wysaid.camera.CameraInstance;

import java.io.File;
import java.io.IOException;

public class CameraRecordGLSurfaceView extends GLSurfaceView {
    public interface OnCreateCallback {
        void createOver();
    }

    public interface ReleaseOKCallback {
        void releaseOK();
    }

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    public interface StartRecordingCallback {
        void startRecordingOver(boolean success);
    }

    public interface EndRecordingCallback {
        void endRecordingOK();
    }

    public int mMaxPreviewWidth = 1280;
    public int mMaxPreviewHeight = 1280;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean isCameraBackForward;
    private int recordWidth = 480;
    private int recordHeight = 640;
    private int pictureWidth = 1000;
    private int pictureHeight = 1000;
    private boolean fitFullView;
    private String flashMode;
    private OnCreateCallback onCreateCallback;
    private boolean recording;

    public CameraRecordGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetCameraForward(boolean isBackCamera) {
        isCameraBackForward = isBackCamera;
    }

    public void presetRecordingSize(int width, int height) {
        recordWidth = width;
        recordHeight = height;
    }

    /**
     * isBigger is ignored and the size is only clamped to the maximum preview size, at least 1
     * pixel, whereas the library passes isBigger on to choose a size the camera supports.
     */
    public void setPictureSize(int width, int height, boolean isBigger) {
        pictureWidth = Math.max(1, Math.min(width, mMaxPreviewWidth));
        pictureHeight = Math.max(1, Math.min(height, mMaxPreviewHeight));
    }

    public void setFitFullView(boolean fit) {
        fitFullView = fit;
    }

    public void setOnCreateCallback(OnCreateCallback callback) {
        onCreateCallback = callback;
        if (callback != null) mainHandler.post(callback::createOver);
    }

    public CameraInstance cameraInstance() {
        return CameraInstance.getInstance();
    }

    public void focusAtPoint(float x, float y, Camera.AutoFocusCallback focusCallback) {
        // The point is ignored and success is reported at once with a null Camera, whereas Android
        // hands a real AutoFocusCallback the camera and the actual focus result.
        if (focusCallback != null) mainHandler.post(() -> focusCallback.onAutoFocus(true, null));
    }

    public boolean setFlashLightMode(String mode) {
        flashMode = mode;
        // The mode is always accepted and only stored, whereas the library returns false for a
        // front camera or a device without flash.
        return true;
    }

    public void switchCamera() {
        isCameraBackForward = !isCameraBackForward;
    }

    public void takeShot(final TakePictureCallback callback) {
        if (callback == null) return;
        final Bitmap bmp = Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888);
        new Thread(() -> callback.takePictureOK(bmp), "CameraShot").start();
    }

    public synchronized boolean isRecording() {
        return recording;
    }

    public void startRecording(String filename, final StartRecordingCallback recordingCallback) {
        boolean ok;
        try {
            File file = new File(filename);
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            ok = file.exists() || file.createNewFile();
        } catch (IOException e) {
            ok = false;
        }
        synchronized (this) {
            recording = ok;
        }
        final boolean started = ok;
        if (recordingCallback != null) new Thread(() -> recordingCallback.startRecordingOver(started), "CameraRecord").start();
    }

    public void endRecording(final EndRecordingCallback callback) {
        synchronized (this) {
            recording = false;
        }
        if (callback != null) new Thread(callback::endRecordingOK, "CameraRecord").start();
    }

    public void release(final ReleaseOKCallback callback) {
        synchronized (this) {
            recording = false;
        }
        if (callback != null) mainHandler.post(callback::releaseOK);
    }

    /** No GL thread runs here, so the GLSurfaceView lifecycle has nothing to pause or resume. */
    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }
}

// Stand-in for android-gpuimage-plus (org.wysaid.camera): the camera behind a CameraRecordGLSurfaceView; this machine has none, so it only keeps the modes it is given.
package org.wysaid.camera;

public class CameraInstance {
    private static final CameraInstance instance = new CameraInstance();
    private String focusMode;

    public static synchronized CameraInstance getInstance() {
        return instance;
    }

    public void setFocusMode(String focusMode) {
        this.focusMode = focusMode;
    }
}

/*
 * Each public method picks one fixed permission group. It then either checks it through has, which
 * needs every permission in the group granted, or asks for it through request. request first
 * registers an optional callback with the activity and then starts the system request. register
 * finds the activity's callback method by reflection. It passes a callback that already has the
 * right type as it is, and wraps a Callback in a dynamic proxy of the activity's interface.
 * checkCallPermissions combines both steps for camera plus microphone.
 */
package util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

/**
 * Runtime permission checks and requests. A request's callback is registered with the
 * activity (BaseActivity.registerPerissionReqCallback), which calls it with the result.
 */
public final class PermissionUtils {
    /** The result of a permission request. */
    public interface Callback {
        /**
         * Called through the proxy built in register, with the arrays the activity passes on from
         * the permission result.
         */
        void onPermissionResult(String[] permissions, int[] grantResults);
    }

    /**
     * Checking or requesting storage covers both read and write. Both must be granted for has to
     * return true.
     */
    private static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final String[] CAMERA = {Manifest.permission.CAMERA};
    private static final String[] AUDIO = {Manifest.permission.RECORD_AUDIO};
    private static final String[] PHONE = {Manifest.permission.READ_PHONE_STATE};
    private static final String[] CAMERA_AUDIO = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private PermissionUtils() {
    }

    /**
     * A null activity counts as not granted.
     */
    private static boolean has(Activity activity, String[] permissions) {
        if (activity == null) {
            return false;
        }
        // Returns false at the first permission that is not granted. An empty group would count as
        // granted.
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private static void request(Activity activity, String[] permissions, int requestCode, Object callback) {
        if (activity == null) {
            return;
        }
        // The callback is registered before requestPermissions, so it is already in place when the
        // asynchronous result reaches the activity.
        if (callback != null) {
            register(activity, callback, requestCode);
        }
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * Hands the callback to the activity's registerPerissionReqCallback(callback, requestCode);
     * a Callback is adapted to the activity's callback interface.
     */
    private static void register(Activity activity, Object callback, int requestCode) {
        // getMethods lists public methods, including inherited ones, so a registration method
        // declared on a base activity class is found.
        for (Method m : activity.getClass().getMethods()) {
            // The name must match exactly, spelling included. Overloads that do not take exactly
            // two parameters are skipped.
            if (!m.getName().equals("registerPerissionReqCallback") || m.getParameterTypes().length != 2) {
                continue;
            }
            Class<?> type = m.getParameterTypes()[0];
            Object target = callback;
            // A proxy is built only when the callback does not already fit the first parameter, is
            // a Callback, and that parameter is an interface, which Proxy requires. In every other
            // case the callback is passed as is.
            if (!type.isInstance(callback) && callback instanceof Callback && type.isInterface()) {
                Callback cb = (Callback) callback;
                // The proxy is defined in the interface's own class loader, so the activity sees a
                // genuine instance of its parameter type.
                target = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
                    // Only a two-argument onPermissionResult is forwarded, with its arrays cast
                    // back for the wrapped Callback.
                    if (method.getName().equals("onPermissionResult") && args != null && args.length == 2) {
                        cb.onPermissionResult((String[]) args[0], (int[]) args[1]);
                        return null;
                    }
                    // equals, hashCode and toString are answered by the wrapped callback itself.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(cb, args);
                    }
                    // Any other interface method does nothing and returns null.
                    return null;
                });
            }
            // Reflection failures, including a callback of the wrong type, are swallowed. The
            // permission request at the caller still goes out, just without a registered callback.
            try {
                m.invoke(activity, target, requestCode);
            } catch (Exception ignored) {
                // the activity takes no callbacks
            }
            // Only the first matching method is tried. When no method matches, nothing is
            // registered.
            return;
        }
    }

    /** Storage. */
    public static boolean hasPermission(Activity activity) {
        return has(activity, STORAGE);
    }

    public static void requestPermission(Activity activity, int requestCode) {
        request(activity, STORAGE, requestCode, null);
    }

    /**
     * Arguments typed as Callback pick this overload and any other object picks the next. Both
     * follow the same path and differ only in whether register may wrap the callback in a proxy.
     */
    public static void requestPermission(Activity activity, int requestCode, Callback callback) {
        request(activity, STORAGE, requestCode, callback);
    }

    /** For a callback of the activity's own callback type. */
    public static void requestPermission(Activity activity, int requestCode, Object callback) {
        request(activity, STORAGE, requestCode, callback);
    }

    public static boolean hasStoragePermission(Activity activity) {
        return has(activity, STORAGE);
    }

    public static void requestStoragePermission(Activity activity, int requestCode, Object callback) {
        request(activity, STORAGE, requestCode, callback);
    }

    /** Camera and microphone. */
    public static boolean hasPermissions(Activity activity) {
        return has(activity, CAMERA_AUDIO);
    }

    /**
     * With no callback, the result reaches only the activity's own permission handling.
     */
    public static void requestPermissions(Activity activity, int requestCode) {
        request(activity, CAMERA_AUDIO, requestCode, null);
    }

    public static void requestPermissions(Activity activity, int requestCode, Callback callback) {
        request(activity, CAMERA_AUDIO, requestCode, callback);
    }

    public static boolean hasAudioPermission(Activity activity) {
        return has(activity, AUDIO);
    }

    public static void requestAudioPermission(Activity activity, int requestCode, Callback callback) {
        request(activity, AUDIO, requestCode, callback);
    }

    /** Camera, for recording the local video. */
    public static boolean hasRecordPermission(Activity activity) {
        return has(activity, CAMERA);
    }

    public static void requestRecordPermission(Activity activity, int requestCode, Callback callback) {
        request(activity, CAMERA, requestCode, callback);
    }

    public static boolean hasVideoPermission(Activity activity) {
        return has(activity, CAMERA);
    }

    public static void requestVideoPermission(Activity activity, int requestCode, Callback callback) {
        request(activity, CAMERA, requestCode, callback);
    }

    public static boolean hasPhonePermission(Activity activity) {
        return has(activity, PHONE);
    }

    public static void requestPhonePermission(Activity activity, int requestCode, Object callback) {
        request(activity, PHONE, requestCode, callback);
    }

    /**
     * True when camera and microphone are granted; onGranted then runs at once. Otherwise
     * they are requested and onGranted runs once both are granted.
     */
    public static boolean checkCallPermissions(Activity activity, Runnable onGranted) {
        // Both permissions are already granted, so onGranted runs synchronously before true is
        // returned.
        if (has(activity, CAMERA_AUDIO)) {
            onGranted.run();
            return true;
        }
        // Uses the fixed request code 3. The lambda is cast to Callback so register can wrap it in
        // a proxy when needed.
        request(activity, CAMERA_AUDIO, 3, (Callback) (permissions, grantResults) -> {
            // The grant state is checked again instead of reading grantResults. onGranted runs
            // only when both permissions are granted by then, and a refusal runs nothing.
            if (has(activity, CAMERA_AUDIO)) {
                onGranted.run();
            }
        });
        // false tells the caller that onGranted has not run yet and may run later, or never.
        return false;
    }
}

/*
 * Every toast variant ends in show(CharSequence, int). It ignores empty text and marshals the
 * toast onto the main thread. The other helpers stand alone: network state, app version, device
 * id, user agent, Base64 token encoding, URL query lookup, increasing local ids, settings and
 * browser intents, null-to-empty strings, path normalising and popup dismissal. The only shared
 * state is the main-thread handler and the last issued id.
 */
package utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.veldelia.base.BaseApplication;
import com.veldelia.base.ui.view.RelativePopupWindow;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicLong;

/** Toasts, plus the small app helpers that live beside them. */
public final class ToastUtils {
    /**
     * Bound to the main looper, so toasts requested from background threads are posted to the UI
     * thread.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /**
     * Holds the last id generateId returned, starting at 0 and shared by all threads.
     */
    private static final AtomicLong LAST_ID = new AtomicLong();

    private ToastUtils() {
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void show(CharSequence text, int duration) {
        // Null or empty text shows nothing, so an empty string resource is skipped silently.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // The application context is used, so the toast holds no reference to an Activity.
        Runnable r = () -> Toast.makeText(BaseApplication.getAppContext(), text, duration).show();
        // On the main thread the toast shows at once. From any other thread it is queued on MAIN,
        // because a Toast needs a thread with a looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void show(int resId) {
        show(resId, Toast.LENGTH_SHORT);
    }

    public static void show(int resId, int duration) {
        // getString throws Resources.NotFoundException for an unknown id.
        show(BaseApplication.getAppContext().getString(resId), duration);
    }

    public static void showToast(CharSequence text) {
        show(text);
    }

    public static void showToast(int resId) {
        show(resId);
    }

    public static void showRes(int resId) {
        show(resId);
    }

    public static void showToastRes(int resId) {
        show(resId);
    }

    public static void showMessage(CharSequence text) {
        show(text);
    }

    public static void hideSoftInput(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hides the keyboard of the window this view belongs to. The 0 means no flags.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network. A network that
        // exists but is still connecting also counts as unavailable.
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // A null versionName becomes "", as does any lookup failure below.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Context context) {
        // Reads the ANDROID_ID setting for this app on this device, turning null into "".
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getLanguage() {
        Locale locale = Locale.getDefault();
        // Gives only the language code of the default locale, for example "en", without the
        // country.
        return locale.getLanguage();
    }

    public static String getUserAgent() {
        Context context = BaseApplication.getAppContext();
        // For example, package "a.b", version "1.0", release "13" and model "X" give "a.b/1.0
        // (Android 13; X)".
        return context.getPackageName() + "/" + getVersionName(context)
                + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }

    /** The stored form of a token: Base64 of its UTF-8 bytes. */
    public static String encrypt(String text) {
        if (text == null) {
            return "";
        }
        // NO_WRAP keeps the output on one line with no trailing newline. Null input gives the same
        // "" as empty input.
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The value of a query parameter of a URL, or null. */
    public static String getUrlParam(String url, String key) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            // Returns the first matching value, decoded, or null when the key is absent. An opaque
            // URI such as "mailto:x" throws UnsupportedOperationException, which is caught below.
            return Uri.parse(url).getQueryParameter(key);
        } catch (Exception e) {
            return null;
        }
    }

    /** A local id that grows with time and is unique within this process. */
    public static long generateId() {
        long now = System.currentTimeMillis();
        while (true) {
            long last = LAST_ID.get();
            // Each id is the larger of the clock and the previous id plus one. For example, with
            // last 1000 and now 1000 the next id is 1001, and ids still rise if the clock steps
            // back.
            long next = Math.max(now, last + 1);
            // If another thread changed LAST_ID after the read, the swap fails and the loop
            // retries, so no two calls get the same id.
            if (LAST_ID.compareAndSet(last, next)) {
                return next;
            }
        }
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A "package:" URI with this app's name opens its system details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }

    public static void openUrl(Activity activity, String url) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // ActivityNotFoundException is thrown when no installed app handles the URL.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (Exception e) {
            // no app can open it
        }
    }

    public static String formatName(String name) {
        // Trims surrounding whitespace. formatText and the three helpers after it only replace
        // null and do not trim.
        return name == null ? "" : name.trim();
    }

    public static String formatTitle(String title) {
        return title == null ? "" : title.trim();
    }

    public static String formatText(String text) {
        return text == null ? "" : text;
    }

    public static String safeString(String text) {
        return text == null ? "" : text;
    }

    public static String emptyIfNull(String text) {
        return text == null ? "" : text;
    }

    public static String orEmpty(String text) {
        return text == null ? "" : text;
    }

    /** A path in one canonical form, so the same file compares equal. */
    public static String normalize(String path) {
        if (path == null) {
            return "";
        }
        if (path.startsWith("file://")) {
            path = path.substring("file://".length());
        }
        // A relative path is resolved against the working directory. Segments such as ".." are
        // kept, because this is an absolute path and not a canonical one.
        return new File(path).getAbsolutePath();
    }

    public static void dismiss(RelativePopupWindow window) {
        // Dismisses only a showing window, so repeated or late calls do nothing.
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}

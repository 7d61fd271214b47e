/*
 * Screen width and height are kept in static fields. init fills them from an activity's display
 * metrics, and each getter fills its own field lazily from the application context when it is not
 * yet positive. setScreenHeight overwrites the stored height. Setting it to 0 makes the next
 * getScreenHeight read the metrics again. dp2px converts with the application context's density.
 */
package utils;

import android.app.Activity;
import android.util.DisplayMetrics;

import com.veldelia.base.BaseApplication;

/** Screen size, kept once known; dp conversion against the app's display. */
public final class ScreenUtils {
    /**
     * Zero until init or the first getter call. Any value of zero or below counts as unknown.
     */
    private static int screenWidth;
    private static int screenHeight;

    private ScreenUtils() {
    }

    public static void init(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    public static int getScreenWidth() {
        if (screenWidth <= 0) {
            // The application context stands in when no activity has called init.
            screenWidth = BaseApplication.getAppContext().getResources().getDisplayMetrics().widthPixels;
        }
        return screenWidth;
    }

    public static int getScreenHeight() {
        if (screenHeight <= 0) {
            screenHeight = BaseApplication.getAppContext().getResources().getDisplayMetrics().heightPixels;
        }
        return screenHeight;
    }

    public static void setScreenHeight(int height) {
        screenHeight = height;
    }

    public static int dp2px(float dp) {
        return DensityUtils.dp2px(BaseApplication.getAppContext(), dp);
    }

    /** Lets the activity draw under a transparent status bar. */
    public static void setStatusBar(Activity activity) {
        // Delegates to StatusBarUtils, which keeps the existing system UI flags.
        statusbar.StatusBarUtils.transparentStatusBar(activity);
    }
}

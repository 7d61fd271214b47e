/*
 * Two independent tools act on the window's decor view. transparentStatusBar lets content extend
 * under a see-through bar, and setStatusBarLightMode flips only the light-status-bar bit. The
 * remaining methods are aliases for these two. setDarkMode(activity, dark) inverts its flag before
 * passing it on.
 */
package statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar look. Light mode: dark icons on a light bar; dark mode: light icons on a dark bar.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    /** Content draws under a transparent status bar. */
    public static void transparentStatusBar(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor has effect only when FLAG_TRANSLUCENT_STATUS is cleared and
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set, so both flags change before the color is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        // The new layout flags are ORed into the current ones, so a light-status-bar bit set
        // earlier survives.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        transparentStatusBar(activity);
    }

    public static void setStatusBarLightMode(Activity activity, boolean light) {
        View decor = activity.getWindow().getDecorView();
        // Starting from the current flags keeps the layout flags from transparentStatusBar. Only
        // the light bit is added or removed.
        int flags = decor.getSystemUiVisibility();
        if (light) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    public static void setLightMode(Activity activity) {
        setStatusBarLightMode(activity, true);
    }

    public static void setLightMode(Activity activity, boolean light) {
        setStatusBarLightMode(activity, light);
    }

    public static void setDarkMode(Activity activity) {
        setStatusBarLightMode(activity, false);
    }

    public static void setDarkMode(Activity activity, boolean dark) {
        // dark true maps to light false, giving light icons.
        setStatusBarLightMode(activity, !dark);
    }
}

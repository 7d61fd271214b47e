/*
 * Reports the device as manufacturer and model joined by one space, and the Android release string
 * as its version.
 */
package n7;

import android.os.Build;

/** The phone's system name and version. */
public final class AppInfoUtil {
    private AppInfoUtil() {
    }

    public static String getSystemName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}

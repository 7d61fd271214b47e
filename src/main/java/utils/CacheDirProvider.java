/*
 * getCacheDir prefers the app-specific external cache directory. It falls back to the internal
 * cache when getExternalCacheDir returns null, as it does when external storage is unavailable,
 * and creates the chosen directory if it is missing. getDir returns that directory's absolute
 * path. closeQuietly ignores a null argument and any exception thrown while closing.
 */
package utils;

import android.content.Context;

import java.io.Closeable;
import java.io.File;

/** Where the app keeps cached and captured files. */
public final class CacheDirProvider {
    private CacheDirProvider() {
    }

    public static File getCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    public static String getDir(Context context) {
        return getCacheDir(context).getAbsolutePath();
    }

    public static String getClearedMessage(Context context) {
        // Returns fixed English text whatever the context.
        return "Cache cleared";
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
            }
        }
    }
}

/*
 * Compresses a bitmap to a JPEG file at quality 95, creating any missing parent folders. It
 * reports the absolute path, or the exception, to the callback on the calling thread.
 */
package helper;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import utils.CacheDirProvider;

/** Writes a bitmap to a JPEG file. */
public final class ImageSaver {
    /**
     * Called on the thread that called save, before save returns.
     */
    public interface Callback {
        /** path is null when saving failed; error then tells why. */
        void onSaved(String path, Throwable error);
    }

    private ImageSaver() {
    }

    public static void save(Bitmap bitmap, String path, Callback callback) {
        FileOutputStream out = null;
        try {
            File file = new File(path);
            File dir = file.getParentFile();
            if (dir != null && !dir.exists()) {
                dir.mkdirs();
            }
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            out.flush();
            // Closed before the callback so the file is complete when its path is reported; out is
            // then set to null so the catch block does not close it again.
            CacheDirProvider.closeQuietly(out);
            out = null;
            if (callback != null) {
                callback.onSaved(file.getAbsolutePath(), null);
            }
        } catch (Exception e) {
            CacheDirProvider.closeQuietly(out);
            if (callback != null) {
                // Any exception ends up here, including one from a null bitmap or an unwritable
                // path.
                callback.onSaved(null, e);
            }
        }
    }
}

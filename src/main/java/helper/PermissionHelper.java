/*
 * Adds a file or bitmap to the shared MediaStore collections. insert creates a row under Pictures
 * or Movies, optionally in an album subfolder. The save methods then write the data through that
 * row's output stream. If a step fails after the row exists, the row is deleted again.
 */
package helper;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;

import utils.CacheDirProvider;

/** Saves pictures and videos to the phone's gallery. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    /**
     * Decides by extension alone and ignores case; a null name counts as an image.
     */
    private static boolean isVideo(String name) {
        String n = name == null ? "" : name.toLowerCase();
        return n.endsWith(".mp4") || n.endsWith(".3gp") || n.endsWith(".mov") || n.endsWith(".webm");
    }

    /**
     * The specific video types are checked first, so the isVideo fallback only ever sees .mp4. Any
     * other name, including one with no extension, is labelled image/jpeg; "clip.MOV" gives
     * video/quicktime.
     */
    private static String mimeOf(String name) {
        String n = name == null ? "" : name.toLowerCase();
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".webp")) return "image/webp";
        if (n.endsWith(".3gp")) return "video/3gpp";
        if (n.endsWith(".mov")) return "video/quicktime";
        if (n.endsWith(".webm")) return "video/webm";
        if (isVideo(n)) return "video/mp4";
        return "image/jpeg";
    }

    private static Uri insert(Activity activity, String fileName, String album) {
        boolean video = isVideo(fileName);
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, mimeOf(fileName));
        // Example: "a.mp4" with album "Chat" goes into the video collection under Movies/Chat,
        // while "b.png" with no album goes to Pictures.
        String base = video ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES;
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, album == null ? base : base + "/" + album);
        Uri collection = video ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        return activity.getContentResolver().insert(collection, values);
    }

    /** Copies srcPath into the gallery album as fileName; deleteSource removes the source after. */
    public static boolean saveFile(Activity activity, String srcPath, String fileName, boolean deleteSource, String album) {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = null;
        boolean ok = false;
        InputStream in = null;
        OutputStream out = null;
        try {
            uri = insert(activity, fileName, album);
            // insert returns null when the resolver rejects the row, and nothing has been created
            // in that case.
            if (uri == null) {
                return false;
            }
            in = new FileInputStream(srcPath);
            // This may be null; the row is then deleted in finally.
            out = resolver.openOutputStream(uri);
            if (out == null) {
                return false;
            }
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8 KB chunks until read returns -1 at the end of the file.
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            if (deleteSource) {
                // The source is removed only after the whole copy has succeeded.
                new File(srcPath).delete();
            }
            // ok tells finally that the save succeeded; after any earlier return or exception, the
            // half-written row is deleted.
            ok = true;
            return true;
        } catch (Exception e) {
            return false;
        } finally {
            CacheDirProvider.closeQuietly(in);
            CacheDirProvider.closeQuietly(out);
            if (!ok && uri != null) {
                try {
                    // A failed cleanup is swallowed so it cannot replace the false result.
                    resolver.delete(uri, null, null);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean saveImage(Activity activity, Bitmap bitmap) {
        if (bitmap == null) {
            return false;
        }
        OutputStream out = null;
        Uri uri = null;
        boolean ok = false;
        try {
            // A .jpg name makes insert choose the image collection and image/jpeg; with no album
            // the file lands directly in Pictures.
            uri = insert(activity, "img_" + System.currentTimeMillis() + ".jpg", null);
            if (uri == null) {
                return false;
            }
            out = activity.getContentResolver().openOutputStream(uri);
            // False when the stream could not be opened or compress fails, and in both cases the
            // row is deleted.
            ok = out != null && bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return ok;
        } catch (Exception e) {
            return false;
        } finally {
            CacheDirProvider.closeQuietly(out);
            if (!ok && uri != null) {
                try {
                    activity.getContentResolver().delete(uri, null, null);
                } catch (Exception ignored) {
                }
            }
        }
    }

    public static boolean saveVideo(Activity activity, String path, String fileName) {
        // The source file is kept; a name with a video extension lands directly in Movies.
        return saveFile(activity, path, fileName, false, null);
    }
}

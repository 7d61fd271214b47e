/*
 * Tells an image's format from the first bytes of its file by comparing them with the leading
 * signatures of GIF, JPEG, PNG and WebP in turn. A file that cannot be opened or read, or that
 * matches none of them, gives TYPE_UNKNOWN.
 */
package filetype;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/** The type of an image file read from its first bytes. */
public final class FileTypeUtils {
    public static final int TYPE_UNKNOWN = 0;
    public static final int TYPE_GIF = 1;
    public static final int TYPE_JPEG = 2;
    public static final int TYPE_PNG = 3;
    public static final int TYPE_WEBP = 4;

    private FileTypeUtils() {
    }

    public static int getImageType(File file) {
        byte[] h = new byte[12];
        int n;
        try (InputStream in = new FileInputStream(file)) {
            // One read may return fewer than 12 bytes, or -1 for an empty file. n guards each
            // check so no unread byte is compared.
            n = in.read(h);
        } catch (Exception e) {
            return TYPE_UNKNOWN;
        }
        if (n >= 6 && h[0] == 'G' && h[1] == 'I' && h[2] == 'F' && h[3] == '8') return TYPE_GIF;
        if (n >= 3 && (h[0] & 0xFF) == 0xFF && (h[1] & 0xFF) == 0xD8 && (h[2] & 0xFF) == 0xFF) return TYPE_JPEG;
        if (n >= 8 && (h[0] & 0xFF) == 0x89 && h[1] == 'P' && h[2] == 'N' && h[3] == 'G') return TYPE_PNG;
        if (n >= 12 && h[0] == 'R' && h[1] == 'I' && h[2] == 'F' && h[3] == 'F'
                && h[8] == 'W' && h[9] == 'E' && h[10] == 'B' && h[11] == 'P') return TYPE_WEBP;
        return TYPE_UNKNOWN;
    }
}

/*
 * Makes a downscaled JPEG copy of an image file in the app cache. It falls back to the original
 * path when the file cannot be read, is a GIF or any step throws. It reads only the bounds first
 * and decodes with a power-of-two sample size. It then scales so the long side is exactly 1280 px,
 * writes at quality 85 and frees the bitmap.
 */
package image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.veldelia.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;

/** Scales a picture down to at most 1280 px on its long side and stores it as JPEG. */
public final class ImageCompressor {
    private static final int MAX_SIDE = 1280;

    private ImageCompressor() {
    }

    /** The path of the compressed copy, or the original path when it cannot be compressed. */
    public static String compress(String path) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            // Reads the size and MIME type without allocating pixels.
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0 || "image/gif".equals(bounds.outMimeType)) {
                return path;
            }
            int sample = 1;
            // Doubles the sample only while halving again would still leave at least 1280 px.
            // Example: a 5000 px side gives 2500 at sample 2; sample 4 would give 1250, so the
            // loop stops there.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inSampleSize = sample;
            Bitmap bitmap = BitmapFactory.decodeFile(path, opts);
            if (bitmap == null) {
                return path;
            }
            // Example: 5000x3000 decodes to 2500x1500, and scale 0.512 then gives 1280x768.
            int longSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (longSide > MAX_SIDE) {
                float scale = (float) MAX_SIDE / longSide;
                // Math.max keeps very thin images at least 1 px wide or high.
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                        Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                // createScaledBitmap may return the same bitmap, and recycling it then would free
                // the bitmap still in use.
                if (scaled != bitmap) {
                    bitmap.recycle();
                    bitmap = scaled;
                }
            }
            File out = new File(BaseApplication.getAppContext().getCacheDir(),
                    "compress_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream os = new FileOutputStream(out)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, os);
            }
            bitmap.recycle();
            return out.getAbsolutePath();
        } catch (Exception e) {
            return path;
        }
    }
}

/*
 * Hands out one shared PictureService whose load is a method reference to ImageLoader.load. The
 * context argument is not used to pick it.
 */
package picturefactory;

import android.content.Context;

import image.ImageLoader;
import picture.PictureService;

/** The app's picture service (ImageLoader). */
public final class PictureServiceFactory {
    private static final PictureService SERVICE = ImageLoader::load;

    private PictureServiceFactory() {
    }

    public static PictureService getPictureService(Context context) {
        return SERVICE;
    }
}

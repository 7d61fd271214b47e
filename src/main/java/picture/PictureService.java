package picture;

import android.widget.ImageView;

/** Loads pictures into views. */
public interface PictureService {
    void load(String url, ImageView view, int width, int height);
}

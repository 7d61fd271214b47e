// Stand-in for BigImageView (com.github.piasy.biv): makes the view a BigImageView shows its image in.
package com.github.piasy.biv.view;

import android.content.Context;
import android.widget.ImageView;

public class ImageViewFactory {
    public ImageView createMainView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return imageView;
    }
}

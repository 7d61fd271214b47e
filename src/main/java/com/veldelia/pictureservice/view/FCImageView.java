package com.veldelia.pictureservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco image view of the app. Images are put into it by ImageLoader from a URL or a local path.
 * Fresco must be initialized (the Application does it) before one is created.
 */
public class FCImageView extends SimpleDraweeView {

    public FCImageView(Context context) {
        super(context);
    }

    public FCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FCImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}

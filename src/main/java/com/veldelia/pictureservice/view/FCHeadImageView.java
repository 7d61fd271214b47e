package com.veldelia.pictureservice.view;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.generic.RoundingParams;

/**
 * Avatar view: an FCImageView drawn as a circle. Callers may replace the rounding params, for
 * example to add a border.
 */
public class FCHeadImageView extends FCImageView {

    public FCHeadImageView(Context context) {
        super(context);
        init();
    }

    public FCHeadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FCHeadImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        if (getHierarchy().getRoundingParams() == null) {
            getHierarchy().setRoundingParams(RoundingParams.asCircle());
        }
    }
}

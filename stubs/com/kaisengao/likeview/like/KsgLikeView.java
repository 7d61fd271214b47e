// Stand-in for KsgLikeView (com.kaisengao.likeview.like): each addHeart() shows one of the given heart drawables near the bottom centre for 2.5 s (no animation).
package com.kaisengao.likeview.like;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.Random;

/**
 * Each heart is shifted by a random amount of up to 30% of the width on either side of centre;
 * with no drawables set, addHeart does nothing.
 */
public class KsgLikeView extends FrameLayout {
    private final Random random = new Random();
    private int[] heartDrawables = new int[0];

    public KsgLikeView(Context context) {
        super(context);
    }

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeartDrawables(int... drawables) {
        heartDrawables = drawables == null ? new int[0] : drawables;
    }

    public void addHeart() {
        if (heartDrawables.length == 0) return;
        final ImageView heart = new ImageView(getContext());
        heart.setImageResource(heartDrawables[random.nextInt(heartDrawables.length)]);
        addView(heart, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        heart.setTranslationX((random.nextFloat() - 0.5f) * getWidth() * 0.6f);
        postDelayed(() -> removeView(heart), 2500);
    }
}

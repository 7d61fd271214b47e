package com.veldelia.base.ui.view;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * ImageView that plays a frame animation built from a list of drawable resource ids, each frame
 * shown for the same duration.
 */
public class FrameAnimationDrawableImageView extends AppCompatImageView {

    private final List<Integer> frameResIds = new ArrayList<>();
    private int frameDuration;
    private AnimationDrawable animationDrawable;

    public FrameAnimationDrawableImageView(Context context) {
        super(context);
    }

    public FrameAnimationDrawableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameAnimationDrawableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Sets the frames (drawable ids, 0 entries are skipped) and the time each one is shown, in ms.
     */
    public void setAnimationFramePaths(List<Integer> resIds, int duration) {
        frameResIds.clear();
        if (resIds != null) {
            frameResIds.addAll(resIds);
        }
        frameDuration = duration;
    }

    /**
     * Builds the animation from the frames set and starts it. It repeats when loop is true and
     * stops on the last frame otherwise.
     */
    public void startFrameAnimation(boolean loop) {
        stopFrameAnimation();
        AnimationDrawable drawable = new AnimationDrawable();
        for (Integer resId : frameResIds) {
            if (resId == null || resId == 0) {
                continue;
            }
            Drawable frame = ContextCompat.getDrawable(getContext(), resId);
            if (frame != null) {
                drawable.addFrame(frame, frameDuration);
            }
        }
        if (drawable.getNumberOfFrames() == 0) {
            return;
        }
        drawable.setOneShot(!loop);
        animationDrawable = drawable;
        setImageDrawable(drawable);
        drawable.start();
    }

    private void stopFrameAnimation() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    /**
     * Stops the animation and drops its frames and drawable.
     */
    public void resetAnimationRes() {
        stopFrameAnimation();
        animationDrawable = null;
        frameResIds.clear();
        setImageDrawable(null);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopFrameAnimation();
        super.onDetachedFromWindow();
    }
}

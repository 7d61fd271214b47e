// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): wraps an activity's content; a drag that starts at the left edge moves the content and, past the threshold, finishes the activity.
package com.jude.swipbackhelper;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A drag counts only if it starts within the left 20% of the width and then moves right past the
 * touch slop; the content follows by translationX, and a release beyond the close fraction
 * finishes the activity. Example: a width of 1080 gives a 216 px edge, and releasing 400 px out
 * (0.37 > 0.3) closes the activity.
 */
public class SwipeBackLayout extends FrameLayout {
    private final List<SwipeListener> listeners = new ArrayList<>();
    private float scrollThreshold = 0.3f;
    private float edgePercent = 0.2f;
    private boolean tracking;
    private boolean dragging;
    private float downX;
    private View content;
    private Activity activity;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setScrollThresHold(float threshold) {
        scrollThreshold = threshold;
    }

    public void addSwipeListener(SwipeListener listener) {
        listeners.add(listener);
    }

    void attachToActivity(Activity activity) {
        this.activity = activity;
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        if (decor.getChildCount() == 0 || decor.getChildAt(0) == this) return;
        View decorChild = decor.getChildAt(0);
        decor.removeView(decorChild);
        addView(decorChild);
        content = decorChild;
        decor.addView(this);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                tracking = downX <= getWidth() * edgePercent;
                dragging = false;
                if (tracking) {
                    for (SwipeListener l : listeners) l.onEdgeTouch();
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                if (tracking && ev.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    dragging = true;
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!dragging || content == null) return tracking;
        float dx = Math.max(0, ev.getX() - downX);
        int width = Math.max(1, getWidth());
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                content.setTranslationX(dx);
                for (SwipeListener l : listeners) l.onScroll(dx / width, (int) dx);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                tracking = false;
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && dx / width > scrollThreshold) {
                    for (SwipeListener l : listeners) l.onScrollToClose();
                    content.setTranslationX(width);
                    if (activity != null && !activity.isFinishing()) activity.finish();
                } else {
                    content.setTranslationX(0);
                    for (SwipeListener l : listeners) l.onScroll(0f, 0);
                }
                return true;
            default:
                return true;
        }
    }
}

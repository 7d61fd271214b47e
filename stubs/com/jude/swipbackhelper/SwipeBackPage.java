// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): one activity's swipe-back settings and layout.
package com.jude.swipbackhelper;

import android.app.Activity;

/**
 * Pairs one activity with its layout and passes each setting straight to that layout.
 */
public class SwipeBackPage {
    final Activity activity;
    private final SwipeBackLayout swipeBackLayout;

    SwipeBackPage(Activity activity) {
        this.activity = activity;
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public SwipeBackPage setClosePercent(float percent) {
        swipeBackLayout.setScrollThresHold(percent);
        return this;
    }

    public SwipeBackPage addListener(SwipeListener listener) {
        swipeBackLayout.addSwipeListener(listener);
        return this;
    }
}

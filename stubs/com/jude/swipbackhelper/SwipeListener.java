// Stand-in for SwipeBackHelper (com.jude.swipbackhelper): told about an edge swipe on an activity.
package com.jude.swipbackhelper;

public interface SwipeListener {
    void onScroll(float percent, int px);

    void onEdgeTouch();

    void onScrollToClose();
}

// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): fills a row's left and right swipe menus.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuCreator {
    void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType);
}

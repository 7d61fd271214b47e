// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): told which swipe menu item was tapped.
package com.yanzhenjie.recyclerview.swipe;

public interface SwipeMenuItemClickListener {
    void onItemClick(SwipeMenuBridge menuBridge);
}

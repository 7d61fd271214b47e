// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): the tapped menu item's side and row, and a way to close the menu.
package com.yanzhenjie.recyclerview.swipe;

public class SwipeMenuBridge {
    private final int mDirection;
    private final int mAdapterPosition;
    private final Runnable mCloser;

    public SwipeMenuBridge(int direction, int adapterPosition, Runnable closer) {
        mDirection = direction;
        mAdapterPosition = adapterPosition;
        mCloser = closer;
    }

    public void closeMenu() {
        if (mCloser != null) mCloser.run();
    }

    public int getDirection() {
        return mDirection;
    }

    public int getAdapterPosition() {
        return mAdapterPosition;
    }
}

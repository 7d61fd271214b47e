// Stand-in for SwipeRecyclerView (com.yanzhenjie.recyclerview.swipe): an AndroidX RecyclerView holding the swipe menu creator and item listener; swipeAndTap stands for a swipe and a menu tap.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;

    public void setSwipeMenuCreator(SwipeMenuCreator menuCreator) {
        mSwipeMenuCreator = menuCreator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener menuItemClickListener) {
        mSwipeMenuItemClickListener = menuItemClickListener;
    }

    /**
     * No gestures here: stands for a user swiping the row open on the given side (RIGHT_DIRECTION
     * or LEFT_DIRECTION) and tapping the menu item at index. False when that item does not exist.
     */
    public boolean swipeAndTap(int adapterPosition, int direction, int index) {
        if (mSwipeMenuCreator == null || getAdapter() == null || adapterPosition >= getAdapter().getItemCount()) return false;
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        mSwipeMenuCreator.onCreateMenu(left, right, getAdapter().getItemViewType(adapterPosition));
        SwipeMenu menu = direction == RIGHT_DIRECTION ? right : left;
        if (index >= menu.getMenuItems().size()) return false;
        if (mSwipeMenuItemClickListener != null) {
            mSwipeMenuItemClickListener.onItemClick(new SwipeMenuBridge(direction, adapterPosition, null));
        }
        return true;
    }
}

/*
 * Lets the user reorder UserProfileMedia items in a grid by long-press dragging, with swiping
 * turned off. ItemTouchHelper calls getMovementFlags to allow all four drag directions, then calls
 * onMove for each step over another item. onMove shifts the item through the list from
 * adapter.getAllData(), or through the list last passed to refreshDataList, and tells the adapter
 * about the move. clearView refreshes the whole adapter on drop, and the item at position 0 never
 * moves.
 */
package com.veldelia.app.base.view.dragable;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.veldelia.app.data.UserProfileMedia;
import com.veldelia.app.ui.profile.adapter.DraggableItemAdapter;

import java.util.Collections;
import java.util.List;

public class DragableCallBack extends ItemTouchHelper.Callback {

    public interface OnDragListener {

    }

    /**
     * The list that onMove reorders; its new order is what the adapter is told has moved.
     */
    private List<UserProfileMedia> images;
    private final DraggableItemAdapter adapter;
    private final View deletedArea;
    private boolean up;
    private int dragFlags;
    private int swipeFlags;

    public DragableCallBack(DraggableItemAdapter adapter, View deletedArea) {
        this.adapter = adapter;
        this.images = adapter.getAllData();
        this.deletedArea = deletedArea;
    }

    /**
     * Returns the top of the view in window coordinates.
     */
    private int getViewLocaionYInWindow(View itemView) {
        int[] location = new int[2];
        itemView.getLocationInWindow(location);
        return location[1];
    }

    private void initData() {
        up = false;
    }

    public void setDragListener(OnDragListener dragListener) {

    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // A full refresh after the drop rebinds every item at its final position.
        adapter.notifyDataSetChanged();
        initData();
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        up = true;
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }


    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

        // Only a GridLayoutManager sets the flags. With any other manager the fields keep their
        // earlier values, which start at 0 and so allow no drag.
        if (layoutManager instanceof GridLayoutManager) {
            dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.UP | ItemTouchHelper.RIGHT | ItemTouchHelper.DOWN;
            swipeFlags = 0;
        }

        return makeMovementFlags(dragFlags, swipeFlags);
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return true;
    }

    @Override
    public void onChildDraw(Canvas c,
                            RecyclerView recyclerView,
                            RecyclerView.ViewHolder viewHolder,
                            float dX,
                            float dY,
                            int actionState,
                            boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView,
                          RecyclerView.ViewHolder viewHolder,
                          RecyclerView.ViewHolder target) {

        int fromPosition = viewHolder.getAdapterPosition();
        // Position 0 stays fixed: dragging it, or dragging onto it, returns without changing the
        // list or notifying the adapter.
        if (fromPosition == 0) return true;
        int toPosition = target.getAdapterPosition();

        if (toPosition == 0) return true;

        // Adjacent swaps carry the item one step at a time. Example: moving from 1 to 4 swaps
        // (1,2), (2,3) and (3,4), so the item lands at 4 and the items formerly at 2 to 4 each
        // move up one place.
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(images, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(images, i, i - 1);
            }
        }
        adapter.notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);

    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

    }


    /**
     * Replaces the list that later moves reorder with allData.
     */
    public void refreshDataList(List<UserProfileMedia> allData, List<UserProfileMedia> updateAllData) {
        this.images = allData;
    }
}

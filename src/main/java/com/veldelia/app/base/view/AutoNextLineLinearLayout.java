/*
 * Places children left to right in rows that wrap when the width runs out, with 8dp gaps.
 * onMeasure measures each child unconstrained, computes its bounds row by row and stores them in
 * childBounds keyed by view. onLayout only applies those stored bounds, so it depends on onMeasure
 * having run for the current set of children. LinearLayout's own orientation logic is bypassed.
 */
package com.veldelia.app.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.Hashtable;

import utils.ScreenUtils;

public class AutoNextLineLinearLayout extends LinearLayout {
    private final int horizontalSpacing = ScreenUtils.dp2px(8f);
    private final int verticalSpacing = ScreenUtils.dp2px(8f);

    public AutoNextLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static class ChildBounds {
        int left, top, right, bottom;
    }

    Hashtable childBounds = new Hashtable();

    // Left edge of the child at pos, placed after tagLineSize children of the same row
    public int getChildLeft(int tagLineSize, int pos) {
        if (tagLineSize > 0) {
            return getChildLeft(tagLineSize - 1, pos - 1) + getChildAt(pos - 1).getMeasuredWidth() +
                    horizontalSpacing;
        } else return getPaddingLeft();
    }

    int currentRight, currentLeft;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ChildBounds childBound = (ChildBounds) childBounds.get(child);
            if (childBound != null)
                child.layout(childBound.left, childBound.top, childBound.right, childBound.bottom);
        }
    }

    int rowTop;
    int totalHeight;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int rowSize = widthSize - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        currentRight = currentLeft = 0;
        // Rows start 5px down and every bound is shifted another 3px, so first-row children get a
        // top of 8.
        rowTop = 5;
        totalHeight = 0;
        int origRowSize = rowSize;
        int tagLineSize = 0;
        int lastRowTop = 0;
        int rowHeight = 0;

        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // origRowSize holds the width left in the current row; spacing is charged only for the
            // second and later children of a row.
            int drawWidth = childWidth + (tagLineSize > 0 ? horizontalSpacing : 0);
            origRowSize -= drawWidth;
            ChildBounds bounds = new ChildBounds();
            currentLeft = getChildLeft(tagLineSize, i);
            currentRight = currentLeft + child.getMeasuredWidth();
            // A wrap happens once the remaining width reaches zero or less. With a 200px row and
            // children of 120 and 100 (24 spacing), 80 - 124 < 0, so the second child wraps. A
            // child wider than the row wraps even when it is first, giving a top of
            // verticalSpacing. A wrapped child's left is 0, not the left padding.
            if (origRowSize <= 0) {//不能放到一行
                //换行
                tagLineSize = 0;
                currentLeft = 0;
                currentRight = child.getMeasuredWidth() + currentLeft;
                origRowSize = rowSize - childWidth;
                // The new row's height step comes from the tallest child of the previous row.
                rowTop = lastRowTop + rowHeight + verticalSpacing;
                rowHeight = 0;
            }

            int bottom = rowTop + child.getMeasuredHeight();
            totalHeight = Math.max(totalHeight, bottom + 3);
            lastRowTop = rowTop;
            // rowHeight keeps the tallest child of the current row for the next wrap.
            rowHeight = Math.max(rowHeight, childHeight);

            bounds.left = currentLeft;
            bounds.top = rowTop + 3;
            bounds.right = currentRight;
            bounds.bottom = bottom + 3;
            tagLineSize++;
            childBounds.put(child, bounds);
        }
        // Height is the lowest child's bottom, including the 3px shift, plus bottom padding. With
        // no children it is the bottom padding. heightMeasureSpec is ignored.
        setMeasuredDimension(widthSize, totalHeight + getPaddingBottom());
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Default params are 0x0; the real sizes come from the unconstrained measure in onMeasure.
        return new LayoutParams(0, 0);
    }
}

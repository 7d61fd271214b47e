/*
 * Reserves dividerHeight pixels below every item and paints a colored bar in that gap between
 * items. getItemOffsets adds the space under each child, including the last. onDraw fills the
 * strip below each attached child except the last, inset by the optional left and right margins.
 * Drawing happens in onDraw, so the bar lies beneath the item views.
 */
package com.veldelia.base.rcv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class BtmDividerDecoration extends RecyclerView.ItemDecoration {
    private Paint dividerPaint;
    private int dividerHeight;
    private int marginLeft;
    private int marginRight;

    /**
     * dividerColor is a color resource id, resolved once here. dividerHeight is in pixels, and
     * this constructor leaves both margins at 0.
     */
    public BtmDividerDecoration(Context context, int dividerColor, int dividerHeight) {
        dividerPaint = new Paint();

        dividerPaint.setColor(context.getResources().getColor(dividerColor));
        this.dividerHeight = dividerHeight;
    }

    public BtmDividerDecoration(Context context, int dividerColor, int dividerHeight, int marginLeft, int marginRight) {
        dividerPaint = new Paint();
        dividerPaint.setColor(context.getResources().getColor(dividerColor));
        this.dividerHeight = dividerHeight;
        this.marginLeft = marginLeft;
        this.marginRight = marginRight;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // The space is added to every item, including the last, so the last item keeps an empty
        // gap of divider height below it.
        super.getItemOffsets(outRect, view, parent, state);
        // 设置分隔线高度
        outRect.bottom = dividerHeight;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // 获取RecyclerView当前子View的数量
        int itemCount = parent.getChildCount();

        // 获取RecyclerView的左侧和右侧的坐标
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        // 遍历并在除最后一个外每个子View的底部绘制分隔线
        for (int i = 0; i < itemCount - 1; i++) {
            // getChildAt indexes only attached views, so the child skipped is the last one on
            // screen, not always the last adapter item.
            View child = parent.getChildAt(i);

            float topCoordinate = child.getBottom();
            // Example: a child bottom at 300 with dividerHeight 2 gives a bar from y 300 to 302,
            // exactly the space reserved in getItemOffsets.
            float bottomCoordinate = child.getBottom() + dividerHeight;

            // 调整左右边距
            float adjustedLeft = left + marginLeft;
            // Example: width 1080, no padding, marginLeft 32 and marginRight 16 give a bar from x
            // 32 to 1064.
            float adjustedRight = right - marginRight;

            c.drawRect(adjustedLeft, topCoordinate, adjustedRight, bottomCoordinate, dividerPaint);
        }
    }

}

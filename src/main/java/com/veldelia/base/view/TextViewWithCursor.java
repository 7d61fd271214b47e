/*
 * Draws a blinking bar in the middle of the text view while showCursor is set. onDraw flips the
 * bar's alpha between fully opaque and fully clear at most once every 500 ms, then books its own
 * next redraw. setShowCursor starts or stops the blinking by invalidating only when the flag
 * changes.
 */
package com.veldelia.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.veldelia.app.R;

import utils.DensityUtils;

/**
 * 带输入光标的TextView
 */
public class TextViewWithCursor extends AppCompatTextView {
    protected boolean showCursor = false;
    protected Context context;
    protected Paint cursorPaint;
    protected int cursorColor;
    protected int cursorWidth = 2;
    private int paintAlpha = 0xff;
    private long lastUpdateCursorTime = 0;

    public TextViewWithCursor(Context context) {
        super(context);
        init(context);
    }

    public TextViewWithCursor(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public TextViewWithCursor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        cursorColor = context.getResources().getColor(R.color.app_primary_color);
        // Replaces the default of 2 pixels with 2 dp converted to pixels; this one value sets both
        // the stroke and the bar width.
        cursorWidth = DensityUtils.dp2px(context, 2.0F);
        cursorPaint = new Paint();
        cursorPaint.setColor(cursorColor);
        cursorPaint.setAntiAlias(true);
        cursorPaint.setStrokeWidth(cursorWidth);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long current = System.currentTimeMillis();
        // A redraw within 500 ms of the last flip does not flip the alpha; it only books a redraw
        // for the rest of the interval, so extra invalidations cannot speed up the blink. Example:
        // a flip at 1000 ms and a redraw at 1200 ms book the next redraw 300 ms later. Such a
        // frame draws no bar.
        if (current - lastUpdateCursorTime < 500) {
            if (showCursor)
                postInvalidateDelayed(500 - (current - lastUpdateCursorTime));
            return;
        }
        lastUpdateCursorTime = current;
        if (showCursor) {
            // The bar is centered horizontally and covers the middle three sevenths of the height;
            // for a height of 700 it runs from 200 to 500.
            int left = (getMeasuredWidth() - cursorWidth) / 2;
            int top = (int) (getMeasuredHeight() * 2f / 7f);
            int bottom = (int) (getMeasuredHeight() * 5f / 7f);
            cursorPaint.setAlpha(paintAlpha);
            canvas.drawRect(left, top, left + cursorWidth, bottom, cursorPaint);
            if (paintAlpha == 0)
                paintAlpha = 0xff;
            else
                paintAlpha = 0;
            postInvalidateDelayed(500);
        }
    }

    public void setCursorColor(int color) {
        this.cursorColor = color;
        cursorPaint.setColor(color);
    }

    public void setShowCursor(boolean showCursor) {
        if (this.showCursor != showCursor) {
            this.showCursor = showCursor;
            postInvalidate();
        }
    }
}

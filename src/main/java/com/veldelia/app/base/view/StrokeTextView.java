/*
 * Draws outlined text by pairing this view with a private TextView that holds the same text and is
 * painted in stroke style. That copy is drawn first, so the normal fill text lands on top of its
 * outline. Text, layout params, measure specs and layout bounds are passed on to the copy as this
 * view goes through each of them.
 */
package com.veldelia.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import utils.DensityUtils;

public class StrokeTextView extends AppCompatTextView {
    /**
     * Built from the same context and attributes as this view, so both start from the same text
     * settings.
     */
    private final TextView strokeText;

    public StrokeTextView(Context context) {
        super(context);
        strokeText = new TextView(context);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        strokeText = new TextView(context, attrs);
        init();
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        strokeText = new TextView(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        Paint strokePaint = strokeText.getPaint();
        strokePaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2));//描边宽度
        strokePaint.setStyle(Paint.Style.STROKE);

        strokeText.setTextColor(0xff884dff);//描边--边颜色
        // Gravity is copied only once, here; later gravity changes on this view do not reach the
        // copy.
        strokeText.setGravity(getGravity());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        strokeText.draw(canvas);//先画外层
        super.onDraw(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        strokeText.layout(left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Text is synced during measure, so a text change that leads to a new measure pass also
        // updates the outline.
        CharSequence textString = strokeText.getText();
        if (textString == null || !textString.equals(getText())) {
            strokeText.setText(getText());
            postInvalidate();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        strokeText.measure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        strokeText.setLayoutParams(params);
    }
}

/*
 * Draws a pill-shaped switch whose track colour and knob position both follow the single opened
 * flag. Clicks arrive through the view's own OnClickListener, which reuses setOpened for the flip
 * and redraw. The preferred size is 51 by 31 dp, and padding shrinks the drawn area rather than
 * the measured size.
 */
package com.veldelia.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * An iOS-style on/off switch drawn in code. A tap flips it and then tells the listener;
 * setOpened only sets the state and tells no one.
 */
public class IosSwitchView extends View implements View.OnClickListener {

    public interface OnStateChangedListener {
        void onSwitchOn(IosSwitchView switchView);

        void onSwitchOff(IosSwitchView switchView);
    }

    private static final int COLOR_ON = Color.parseColor("#5A5ADA");
    private static final int COLOR_OFF = Color.parseColor("#E5E5E5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean opened;
    private OnStateChangedListener onStateChangedListener;

    public IosSwitchView(Context context) {
        this(context, null);
    }

    public IosSwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IosSwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view registers itself as its own click listener. If a caller later calls
        // setOnClickListener, that replaces it, and taps no longer toggle or notify.
        setOnClickListener(this);
    }

    public void setOpened(boolean opened) {
        this.opened = opened;
        invalidate();
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.onStateChangedListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before the listener runs. So opened already holds the new state when
        // onSwitchOn or onSwitchOff is called.
        setOpened(!opened);
        if (onStateChangedListener != null) {
            if (opened) {
                onStateChangedListener.onSwitchOn(this);
            } else {
                onStateChangedListener.onSwitchOff(this);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // Dp are converted to pixels and rounded to the nearest one. For example, density 3 gives
        // 153 by 93 unless the spec forces otherwise.
        int width = resolveSize((int) (51 * density + 0.5f), widthMeasureSpec);
        int height = resolveSize((int) (31 * density + 0.5f), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // Nothing is drawn when padding leaves no width or height.
        if (width <= 0 || height <= 0) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the height as the corner radius makes both ends of the track full semicircles.
        float radius = height / 2f;
        rect.set(left, top, left + width, top + height);
        paint.setColor(opened ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(rect, radius, radius, paint);

        // The knob sits at the right end when on and at the left end when off.
        float inset = height * 0.06f;
        // The knob is 6% of the height smaller than the end circle. For example, height 93 gives
        // radius 46.5 minus 5.58, about 40.9.
        float knobRadius = radius - inset;
        // The knob centre sits one radius in from either end, so the knob lines up with the
        // rounded end it rests in.
        float cx = opened ? left + width - radius : left + radius;
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, top + radius, knobRadius, paint);
    }
}

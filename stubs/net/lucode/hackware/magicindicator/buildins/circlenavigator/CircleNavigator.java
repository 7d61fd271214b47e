// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a row of circle outlines with the current page's circle filled.
package net.lucode.hackware.magicindicator.buildins.circlenavigator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

public class CircleNavigator extends View implements IPagerNavigator {
    private int mRadius;
    private int mCircleColor;
    private int mCircleCount;
    private int mCurrentIndex;
    private float mOffset;
    private final int mCircleSpacing;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        mRadius = (int) (3 * density);
        mCircleSpacing = (int) (8 * density);
    }

    public void setCircleCount(int circleCount) {
        mCircleCount = circleCount;
        invalidate();
    }

    public void setRadius(int radius) {
        mRadius = radius;
        invalidate();
    }

    public void setCircleColor(int circleColor) {
        mCircleColor = circleColor;
        invalidate();
    }

    private float centerX(int i) {
        float total = mCircleCount * 2f * mRadius + Math.max(0, mCircleCount - 1) * mCircleSpacing;
        float start = (getWidth() - total) / 2f + mRadius;
        return start + i * (2f * mRadius + mCircleSpacing);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mCircleColor);
        float cy = getHeight() / 2f;
        mPaint.setStyle(Paint.Style.STROKE);
        // The outline width is always a quarter of the radius, but at least one pixel, and it has
        // no setter; the library's CircleNavigator keeps its own stroke width, which can be set
        // apart from the radius.
        mPaint.setStrokeWidth(Math.max(1f, mRadius / 4f));
        for (int i = 0; i < mCircleCount; i++) {
            canvas.drawCircle(centerX(i), cy, mRadius, mPaint);
        }
        if (mCircleCount > 0) {
            mPaint.setStyle(Paint.Style.FILL);
            int next = Math.min(mCircleCount - 1, mCurrentIndex + 1);
            float cx = centerX(mCurrentIndex) + (centerX(next) - centerX(mCurrentIndex)) * mOffset;
            canvas.drawCircle(cx, cy, mRadius, mPaint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mCircleCount <= 0) return;
        mCurrentIndex = Math.min(mCircleCount - 1, Math.max(0, position));
        mOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentIndex = Math.max(0, position);
        mOffset = 0f;
        invalidate();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        invalidate();
    }
}

// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a rounded fill wrapped around the current title's text that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public class WrapPagerIndicator extends View implements IPagerIndicator {
    /**
     * Stays 0, which draws square corners, until setRoundRadius is called; the library instead
     * uses half the rectangle's height when no radius was set.
     */
    private float mRoundRadius;
    private int mHorizontalPadding;
    private int mVerticalPadding;
    private int mFillColor;
    private List<PositionData> mPositionDataList;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public WrapPagerIndicator(Context context) {
        super(context);
        mPaint.setStyle(Paint.Style.FILL);
        mVerticalPadding = (int) (6 * context.getResources().getDisplayMetrics().density);
        mHorizontalPadding = (int) (10 * context.getResources().getDisplayMetrics().density);
    }

    public void setRoundRadius(float roundRadius) {
        mRoundRadius = roundRadius;
    }

    public void setHorizontalPadding(int horizontalPadding) {
        mHorizontalPadding = horizontalPadding;
    }

    public void setFillColor(int fillColor) {
        mFillColor = fillColor;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPositionDataList == null || mPositionDataList.isEmpty()) return;
        int n = mPositionDataList.size();
        // Out-of-range positions are clamped to the first or last title, where the library
        // extrapolates an imaginary title beyond either end.
        PositionData c = mPositionDataList.get(Math.min(n - 1, Math.max(0, position)));
        PositionData x = mPositionDataList.get(Math.min(n - 1, Math.max(0, position + 1)));
        mRect.left = c.mContentLeft - mHorizontalPadding + (x.mContentLeft - c.mContentLeft) * positionOffset;
        mRect.top = c.mContentTop - mVerticalPadding;
        mRect.right = c.mContentRight + mHorizontalPadding + (x.mContentRight - c.mContentRight) * positionOffset;
        mRect.bottom = c.mContentBottom + mVerticalPadding;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPositionDataProvide(List<PositionData> dataList) {
        mPositionDataList = dataList;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPaint.setColor(mFillColor);
        canvas.drawRoundRect(mRect, mRoundRadius, mRoundRadius, mPaint);
    }
}

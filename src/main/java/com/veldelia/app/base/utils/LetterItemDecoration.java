/*
 * Draws alphabetical section headers in a RecyclerView whose rows are backed by a list of
 * ProfileRegion. getItemOffsets reserves a band of header height above position 0 and above each
 * row whose letter is non-null and differs from the previous row's letter. onDraw paints a header
 * into that band using the same test. onDrawOver paints a pinned header for the first visible row,
 * which is pushed up as the next section arrives. All three methods index mData by layout
 * position, so the list must match the adapter's contents, and they share one Paint and one Rect
 * as scratch state.
 */
package com.veldelia.app.base.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veldelia.app.data.ProfileRegion;

import java.util.List;

public class LetterItemDecoration extends RecyclerView.ItemDecoration {
    private final static String TAG = "TitleItemDecoration";

    /**
     * This field is static, so each new instance overwrites the value for every instance; it is
     * only read in the constructor.
     */
    private static int mTitleTextSize;
    private static final int TITLE_BG_COLOR = Color.parseColor("#F6F6FA");
    private static final int TITLE_TEXT_COLOR = Color.parseColor("#333333");
    private final List<ProfileRegion> mData;
    private final Paint mPaint;
    private final Rect mBounds;
    private final int mTitleHeight, mOffset;

    public LetterItemDecoration(Context context, List<ProfileRegion> data) {
        mData = data;
        mPaint = new Paint();
        mBounds = new Rect();
        // Converts dp and sp to pixels with the current display metrics; for example, 44dp at
        // density 3.0 gives a 132px header band.
        mOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14,
                context.getResources().getDisplayMetrics());
        mTitleHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                context.getResources().getDisplayMetrics());
        mTitleTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                context.getResources().getDisplayMetrics());

        mPaint.setTextSize(mTitleTextSize);
        mPaint.setAntiAlias(true);
    }

    /**
     * Fills the band of mTitleHeight that ends at the child's top edge minus its top margin, which
     * is the gap reserved by getItemOffsets. It then draws the letter in that band; a null letter
     * leaves only the background band.
     */
    private void drawTitle(Canvas c, int left, int right, View child,
                           RecyclerView.LayoutParams params, int position) {
        mPaint.setColor(TITLE_BG_COLOR);
        c.drawRect(left, child.getTop() - params.topMargin - mTitleHeight, right,
                child.getTop() - params.topMargin, mPaint);
        if (mData.get(position).getLetter() == null) {
            return;
        }
        mPaint.setColor(TITLE_TEXT_COLOR);
        new StringBuilder().append("LetterItemDecoration drawTitle")
                .append(mOffset)
                .append("--")
                .append(params.leftMargin);
        mPaint.getTextBounds(mData.get(position).getLetter(), 0, mData.get(position).getLetter()
                .length(), mBounds);
        // The baseline sits (mTitleHeight/2 - textHeight/2) above the band's bottom. With a 132px
        // band and 30px text bounds it is 51px up, so the text spans 81 to 51px above the child
        // and its middle lands at the band's middle.
        c.drawText(mData.get(position).getLetter(), child.getPaddingLeft() + mOffset, child.getTop() - params.topMargin - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        int position = lp.getViewLayoutPosition();
        // Views without a layout position report -1 and keep the zero offsets set by super.
        if (position > -1) {
            // Position 0 always gets a band, even with a null letter. Later rows get one only
            // where the letter changes, so letters A, A, B give bands above positions 0 and 2.
            if (position == 0) {
                outRect.set(0, mTitleHeight, 0, 0);
            } else {
                if (mData.get(position).getLetter() != null
                        && !mData.get(position).getLetter().equals(mData.get(position - 1).getLetter())) {
                    outRect.set(0, mTitleHeight, 0, 0);
                } else {
                    outRect.set(0, 0, 0, 0);
                }
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Only attached children are visited, and the condition must mirror getItemOffsets
        // exactly, or a band would be drawn over the previous row instead of into a reserved gap.
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int position = params.getViewLayoutPosition();
            if (position > -1) {
                if (position == 0) {
                    drawTitle(c, left, right, child, params, position);
                } else {
                    if (mData.get(position).getLetter() != null
                            && !mData.get(position).getLetter().equals(mData.get(position - 1).getLetter())) {
                        drawTitle(c, left, right, child, params, position);
                    }
                }
            }
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The layout manager is cast to LinearLayoutManager. A result of -1 means no row is
        // visible.
        int firstVisibleItemPosition = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();
        if (firstVisibleItemPosition == -1) {
            return;
        }
        String title = mData.get(firstVisibleItemPosition).getLetter();
        if (title == null) {
            return;
        }
        RecyclerView.ViewHolder holder = parent.findViewHolderForLayoutPosition(firstVisibleItemPosition);
        boolean flag = false;
        // When the next row starts a new section and the first visible row's bottom (top + height)
        // is above mTitleHeight, the canvas shifts up by the difference so the next header pushes
        // this one out. With a 132px band and a row bottom at 100, the shift is -32. The flag
        // pairs save with restore.
        if (title != null && (firstVisibleItemPosition + 1) < mData.size() && !title.equals(mData.get(firstVisibleItemPosition + 1).getLetter())) {
            if (holder.itemView.getHeight() + holder.itemView.getTop() < mTitleHeight) {
                c.save();
                flag = true;
                c.translate(0, holder.itemView.getHeight() + holder.itemView.getTop() - mTitleHeight);
            }
        }
        mPaint.setColor(TITLE_BG_COLOR);
        // The pinned band is drawn at the parent's top padding, independent of any row position.
        c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getRight() - parent.getPaddingRight(), parent.getPaddingTop() + mTitleHeight, mPaint);

        mPaint.setColor(TITLE_TEXT_COLOR);
        mPaint.getTextBounds(title, 0, title.length(), mBounds);
        // The x position uses the first visible row's padding plus mOffset, which matches the x of
        // the in-list headers drawn by drawTitle.
        c.drawText(title, holder.itemView.getPaddingLeft() + mOffset, parent.getPaddingTop() + mTitleHeight - (mTitleHeight / 2 - mBounds.height() / 2), mPaint);

        if (flag) {
            c.restore();
        }
    }
}

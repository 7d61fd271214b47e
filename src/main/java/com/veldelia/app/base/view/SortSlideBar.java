/*
 * Draws a vertical index of letters (A to Z unless replaced) down one side of the view. While a
 * finger is pressed on that side, it slides a round bubble in from the edge that shows the touched
 * letter, and it reports each newly touched letter to a listener. onMeasure fixes the row height
 * and the x of the letter column, dispatchTouchEvent turns the touch y into a row index and drives
 * animProgress through one reused ValueAnimator, and onDraw reads that shared state. Draw order
 * matters: drawLetters stores the selected row's y, which drawSelectedLetter reads afterwards.
 */
package com.veldelia.app.base.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.veldelia.app.R;
import com.veldelia.base.BaseApplication;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import utils.DensityUtils;

public class SortSlideBar extends View {

    private List<String> letters;
    private int letterTextSize;
    private int viewWidth;
    private int viewHeight;
    private int letterColor;
    private int bubbleColor;
    private int bubbleTextColor;

    /**
     * letterCenterX is set in onMeasure; letterCenterY is written by drawLetters for the selected
     * row only.
     */
    private float letterCenterX;
    private float letterCenterY;
    /**
     * Recomputed in drawBubble on every frame and reused by drawSelectedLetter to centre the large
     * letter inside the bubble.
     */
    private float bubbleCenterX;

    private final Paint letterPaint = new Paint();
    private final Paint bubbleTextPaint = new Paint();

    private int itemHeight;
    private int bubbleRadius;
    private int bubbleOffset;
    /**
     * Runs from 0, with the bubble parked past the edge, to 1, with the bubble fully slid in; only
     * the animator listener writes it.
     */
    private float animProgress;
    private int topPadding;
    private int bubbleTextSize;

    private final Path clipPath = new Path();
    private final Path bubblePath = new Path();

    /**
     * touchIndex is the row under the finger, lastIndex the selection before the current event,
     * and touchY the raw y the bubble is centred on.
     */
    private int touchIndex, lastIndex, touchY;
    private ValueAnimator animator;

    /**
     * -1 means no letter is selected, and then neither the bubble nor the highlighted letter is
     * drawn.
     */
    private int selectedIndex = -1;

    private Paint bubblePaint = new Paint();

    public SortSlideBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SortSlideBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void drawSelectedLetter(Canvas canvas) {
        // The selected letter is drawn in the bubble text colour at its own row, then again at
        // bubble size inside the bubble once the bubble is at least 90% in.
        if (selectedIndex == -1 || TextUtils.isEmpty(letters.get(selectedIndex))) return;

        letterPaint.reset();
        letterPaint.setColor(bubbleTextColor);
        letterPaint.setTextSize(letterTextSize);
        letterPaint.setTextAlign(Paint.Align.CENTER);

        canvas.drawText(letters.get(selectedIndex), letterCenterX, letterCenterY, letterPaint);

        if (animProgress >= 0.9f) {
            String text = letters.get(selectedIndex);

            Paint.FontMetrics textPaintMetrics = bubbleTextPaint.getFontMetrics();
            // For example, metrics with top -30 and bottom 8 give |-8 + 30| = 22, so the baseline
            // sits 11 px below touchY and the glyph appears roughly centred on the bubble.
            float letterHeight = Math.abs(-textPaintMetrics.bottom - textPaintMetrics.top);

            canvas.drawText(text, bubbleCenterX, touchY + letterHeight / 2, bubbleTextPaint);
        }
    }

    private void drawBubble(Canvas canvas) {
        if (selectedIndex == -1 || TextUtils.isEmpty(letters.get(selectedIndex))) return;

        float bubbleStartX;

        bubbleStartX = isRtl() ?
                -bubbleRadius :
                viewWidth + bubbleRadius;

        // Example (LTR): viewWidth 60, radius 28, offset 25 gives a start of 88, just past the
        // right edge. At progress 1 the centre is 88 - 106 = -18, so the bubble has moved left by
        // 2*(radius+offset). In RTL it starts just past the left edge and moves right as far.
        bubbleCenterX = bubbleStartX + (isRtl() ? 1 : -1) * (bubbleRadius * 2 + bubbleOffset * 2) * animProgress;
        bubblePath.reset();

        bubblePath.addCircle(bubbleCenterX, touchY, bubbleRadius, Path.Direction.CW);
        // DIFFERENCE removes from the circle any area that clipPath covers before the path is
        // filled.
        bubblePath.op(clipPath, Path.Op.DIFFERENCE);

        bubblePath.close();

        canvas.drawPath(bubblePath, bubblePaint);
    }

    private void drawLetters(Canvas canvas) {
        RectF rect = new RectF();

        rect.left = isRtl() ? (letterCenterX + letterTextSize) : (letterCenterX - letterTextSize);
        rect.right = letterCenterX + letterTextSize;
        rect.top = letterTextSize / 2;
        rect.bottom = viewHeight - letterTextSize / 2;

        // Every row except the selected one is drawn here; the selected row only records its y,
        // because drawSelectedLetter draws it later in another colour.
        for (int i = 0; i < letters.size(); i++) {

            letterPaint.reset();
            letterPaint.setColor(letterColor);
            letterPaint.setAntiAlias(true);
            letterPaint.setTextSize(letterTextSize);
            letterPaint.setTextAlign(Paint.Align.CENTER);

            Paint.FontMetrics fontMetrics = letterPaint.getFontMetrics();

            float letterHeight = Math.abs(-fontMetrics.bottom - fontMetrics.top);

            // Example: a letterHeight of 8, an itemHeight of 37 and a topPadding of 15 put row 2
            // at 4 + 74 + 15 = 93.
            float centerY = letterHeight / 2 + i * itemHeight + topPadding;

            if (i == selectedIndex) {
                letterCenterY = centerY;
            } else {
                canvas.drawText(letters.get(i), letterCenterX, centerY, letterPaint);
            }
        }
    }

    private void initView(Context context, AttributeSet attrs) {

        letters = Arrays.asList("A", "B", "C", "D", "E", "F", "G", "H", "I",
                "J", "K", "L", "M", "N", "O", "P",
                "Q", "R", "S", "T", "U",
                "V", "W", "X", "Y", "Z");

        letterColor = Color.parseColor("#969696");

        bubbleColor = Color.parseColor("#bef9b81b");

        bubbleTextColor = ContextCompat.getColor(context, android.R.color.white);

        letterTextSize = 10;

        bubbleTextSize = 32;

        topPadding = dpToPx(5);

        // Attributes override the defaults set above. bubbleOffset and bubbleRadius are read only
        // here, so when attrs is null both stay 0.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.SortSlideBar);

            letterColor = typedArray.getColor(R.styleable.SortSlideBar_ssb_letterColor, letterColor);
            bubbleTextColor = typedArray.getColor(R.styleable.SortSlideBar_ssb_bubbleColorText, bubbleTextColor);
            letterTextSize = typedArray.getDimensionPixelSize(R.styleable.SortSlideBar_ssb_letterTextSize, letterTextSize);
            bubbleTextSize = typedArray.getDimensionPixelSize(R.styleable.SortSlideBar_ssb_bubbleTextSize, bubbleTextSize);
            bubbleColor = typedArray.getColor(R.styleable.SortSlideBar_ssb_bubbleColor, bubbleColor);
            bubbleOffset = typedArray.getDimensionPixelSize(R.styleable.SortSlideBar_ssb_bubbleYOffset, dpToPx(25));
            bubbleRadius = typedArray.getDimensionPixelSize(R.styleable.SortSlideBar_ssb_bubbleRadius, dpToPx(28));

            typedArray.recycle();
        }
        bubblePaint = new Paint();
        bubblePaint.setAntiAlias(true);
        bubblePaint.setStyle(Paint.Style.FILL);
        bubblePaint.setColor(bubbleColor);

        bubbleTextPaint.setAntiAlias(true);
        bubbleTextPaint.setColor(bubbleTextColor);
        bubbleTextPaint.setStyle(Paint.Style.FILL);
        bubbleTextPaint.setTextSize(bubbleTextSize);
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private boolean isRtl() {
        // The direction comes from the default locale, not from the view's own layout direction.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    private void animateProgress(float to) {
        if (animator == null) {
            animator = new ValueAnimator();
        }
        // Cancelling the old run and dropping its listener first means only one run writes
        // animProgress when a press and a release come in quick succession.
        animator.cancel();
        animator.removeAllUpdateListeners();

        //do animate
        animator.setFloatValues(to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                animProgress = (float) animation.getAnimatedValue();

                // A press selects its letter only once the bubble is fully out, and only if the
                // index differs from the selection before the event and lies within the list.
                if (animProgress == 1) {
                    if (lastIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size()) {
                        selectedIndex = touchIndex;
                        if (listener != null) {
                            listener.onLetterChanged(letters.get(touchIndex));
                        }
                    }
                }
                invalidate();
            }
        });
        animator.start();
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float y = event.getY();
        float x = event.getX();

        // Remembering the previous selection lets both the move branch and the animator report
        // only real changes.
        lastIndex = selectedIndex;

        // Example: y 500 in a 962 px bar with 26 letters gives 500 / 962 * 26 = 13.5, which
        // truncates to 13, the letter N.
        touchIndex = (int) (y / viewHeight * letters.size());

        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                touchY = (int) y;
                if (lastIndex != touchIndex && touchIndex >= 0 && touchIndex < letters.size()) {
                    selectedIndex = touchIndex;
                    if (listener != null) {
                        listener.onLetterChanged(letters.get(selectedIndex));
                    }
                }
                invalidate();
                break;
            case MotionEvent.ACTION_DOWN:
                // Example (LTR): a width of 60 and an offset of 25 put the edge at 60 - 37.5 =
                // 22.5. A press left of that returns false, so the view receives no further events
                // of that gesture.
                double edgeX = isRtl() ? 1.5 * bubbleOffset : (viewWidth - 1.5 * bubbleOffset);
                if (isRtl() ? x > edgeX : x < edgeX) {
                    return false;
                } else {
                    touchY = (int) y;
                    animateProgress(1);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // selectedIndex is cleared at once, so both draw methods return early and no part
                // of the bubble shows while progress runs back to 0.
                animateProgress(0);
                selectedIndex = -1;
                break;
        }
        return true;
    }

    public List<String> getLetters() {
        return letters;
    }

    protected int dpToPx(float dpValue) {
        return DensityUtils.dp2px(BaseApplication.getAppContext(), dpValue);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawLetters(canvas);
        drawBubble(canvas);
        drawSelectedLetter(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        // Rows are capped at 70 px. Example: a height of 1000, a topPadding of 15 and 26 letters
        // give 985 / 26 = 37, so viewHeight becomes 962, and the touch mapping then uses this
        // trimmed height.
        itemHeight = Math.min((viewHeight - topPadding) / letters.size(), 70);
        viewHeight = itemHeight * letters.size();

        if (isRtl()) {
            // The column centre sits 1.6 text sizes in from the side edge, for example 60 - 16 =
            // 44 for a width of 60 and a text size of 10.
            letterCenterX = letterTextSize * 1.6f;
        } else {
            letterCenterX = viewWidth - letterTextSize * 1.6f;
        }
    }

    public void setLetters(List<String> letters) {
        // Only a redraw is requested here; itemHeight and viewHeight keep their values from the
        // last measure pass until the next one.
        this.letters = letters;
        invalidate();
    }

    public interface OnLetterChangeListener {
        void onLetterChanged(String letter);
    }

    private OnLetterChangeListener listener;

    /**
     * The listener receives the letter's text each time the selection changes during a press or a
     * drag.
     */
    public void setOnTouchLetterChangeListener(OnLetterChangeListener listener) {
        this.listener = listener;
    }
}

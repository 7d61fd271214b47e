/*
 * Provides a single-line, centered tab title for a MagicIndicator navigator. It switches between a
 * 28 and a 16 text size on selection and reports the bounds of its drawn text, so an indicator can
 * size itself to the text rather than to the whole tab. The selection callbacks restyle through
 * AmountFormatter's applyStyle extension. The scroll callbacks do nothing, so the size changes in
 * one step instead of following the swipe. The content bounds are computed fresh on each call from
 * the current text and paint.
 */
package com.veldelia.app.ui.home.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView
import v7.AmountFormatter

open class CustomIndictorPagerTitleView(context: Context) : AppCompatTextView(context),
    IMeasurablePagerTitleView {

    var selectedColor = 0
    var normalColor = 0

    init {
        init(context)
    }

    private fun init(context: Context) {
        gravity = Gravity.CENTER
        val padding = UIUtil.dip2px(context, 8.0)
        setPadding(padding, 0, padding, 0)
        setSingleLine()
        ellipsize = TextUtils.TruncateAt.END
    }

    override fun onSelected(index: Int, totalCount: Int) {
        with(AmountFormatter) { this@CustomIndictorPagerTitleView.applyStyle() }
        textSize = 28f
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        with(AmountFormatter) { this@CustomIndictorPagerTitleView.applyStyle() }
        textSize = 16f
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
    }

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
    }

    /**
     * Centers the measured text width on the view's horizontal middle in parent coordinates; for
     * example, left 100, width 200 and a text width of 60 give 170 here and 230 in
     * getContentRight.
     */
    override fun getContentLeft(): Int {
        val bound = Rect()
        val text: String
        if (getText().toString().contains("\n")) {
            // measure the widest line of a multi-line title
            val array = getText().toString().split("\n").toTypedArray()
            var max = ""
            // The longest line is chosen by character count, not pixel width, and the first of
            // several equal-length lines wins because the comparison is strict.
            for (str in array) {
                if (str.length > max.length) max = str
            }
            text = max
        } else {
            text = getText().toString()
        }
        paint.getTextBounds(text, 0, text.length, bound)
        val w = bound.width()
        return left + width / 2 - w / 2
    }

    /**
     * Centers the font's full top-to-bottom height within the view height: a height of 100 and a
     * font height of 40 give 30 here and 70 in getContentBottom.
     */
    override fun getContentTop(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 - contentHeight / 2).toInt()
    }

    override fun getContentRight(): Int {
        val bound = Rect()
        val text: String
        if (getText().toString().contains("\n")) {
            // measure the widest line of a multi-line title
            val array = getText().toString().split("\n").toTypedArray()
            var max = ""
            for (str in array) {
                if (str.length > max.length) max = str;
            }
            text = max
        } else {
            text = getText().toString()
        }
        paint.getTextBounds(text, 0, text.length, bound)
        val w = bound.width()
        return left + width / 2 + w / 2
    }

    override fun getContentBottom(): Int {
        val metrics = paint.fontMetrics
        val contentHeight = metrics.bottom - metrics.top
        return (height / 2 + contentHeight / 2).toInt()
    }
}

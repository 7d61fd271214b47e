/*
 * Lays out one page of gifts as GiftItemView children positioned by margins inside a FrameLayout.
 * init sizes the cells once from the screen width. showGifts rebuilds all children on each call
 * and forwards item taps to this view's onClickItemLayout.
 */
package com.veldelia.app.ui.call.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.veldelia.app.data.Gift
import com.veldelia.app.data.GiftType
import com.veldelia.base.BaseApplication
import utils.DensityUtils

class GiftPageView(context: Context) : FrameLayout(context) {
    private var itemWidth = DensityUtils.dp2px(BaseApplication.getAppContext(), 84f)
    private var itemHeight = DensityUtils.dp2px(BaseApplication.getAppContext(), 111f)
    private var horizontalGap = 0
    private var verticalGap = DensityUtils.dp2px(BaseApplication.getAppContext(), 6f)
    private var itemClickListener: (Gift) -> Unit = NoOpGiftPageListener

    var onClickItemLayout: (Gift) -> Unit
        get() = itemClickListener
        set(value) { itemClickListener = value }

    init {
        // Four columns must fit the screen width minus 24dp, which matches the 12dp side padding.
        // At 1080px and density 2.75, 84dp is 231px and the limit is 253.5, so the width stays 231
        // and the gap is (1014 - 924) / 3 = 30.
        val maxWidth = (context.resources.displayMetrics.widthPixels -
                DensityUtils.dp2px(context, 24f)) / 4f
        if (itemWidth > maxWidth) {
            itemWidth = maxWidth.toInt()
        }
        val recWidth = (context.resources.displayMetrics.widthPixels -
                DensityUtils.dp2px(context, 24f) - itemWidth * 4) / 3f
        horizontalGap = recWidth.toInt()
        setPadding(
            DensityUtils.dp2px(context, 12f),
            0,
            DensityUtils.dp2px(context, 12f),
            0,
        )
    }

    /**
     * Lays out at most 8 gifts in a 4-column grid.
     */
    fun showGifts(data: List<Gift>) {
        removeAllViews()
        val line = View(context)
        // A 1px-high view spanning the padded width, added before the cells.
        addView(line, context.resources.displayMetrics.widthPixels - DensityUtils.dp2px(context, 24f), 1)
        for ((i, item) in data.withIndex()) {
            if (i >= GiftType.PAGE_SIZE) return
            val itemView = GiftItemView(context).apply {
                // The page's listener is read at tap time, so a listener set after showGifts still
                // receives clicks.
                onClickItemLayout = { gift -> this@GiftPageView.onClickItemLayout(gift) }
                bindGift(item)
                val lp = LayoutParams(
                    itemWidth,
                    itemHeight
                ).apply {
                    // Index 5 falls in column 1, row 1. Its start margin is itemWidth +
                    // horizontalGap and its top margin is itemHeight + verticalGap.
                    marginStart = (i % 4) * (itemWidth + horizontalGap)
                    topMargin = (i / 4) * (itemHeight + verticalGap)
                }
                this@GiftPageView.addView(this, lp)
            }
        }
    }

}

/*
 * Scales a pager title view between a minimum scale and full size as its page is entered or left,
 * on top of what the parent title view does on those events.
 */
package com.veldelia.app.base.view

import android.content.Context
import com.veldelia.app.ui.home.view.CustomIndictorPagerTitleView

class ScaleTransitionPagerTitleView(context: Context) : CustomIndictorPagerTitleView(context) {
    private var mMinScale = 0.75f

    fun getMinScale(): Float = mMinScale

    override fun onEnter(index: Int, totalCount: Int, enterPercent: Float, leftToRight: Boolean) {
        super.onEnter(index, totalCount, enterPercent, leftToRight)
        // Linear from mMinScale to 1; with 0.75 and enterPercent 0.5 the scale is 0.75 + 0.25 ×
        // 0.5 = 0.875.
        scaleX =
            mMinScale + (1.0f - mMinScale) * enterPercent
        scaleY = mMinScale + (1.0f - mMinScale) * enterPercent
    }

    override fun onLeave(index: Int, totalCount: Int, leavePercent: Float, leftToRight: Boolean) {
        super.onLeave(index, totalCount, leavePercent, leftToRight)
        // The reverse of onEnter: leavePercent 0 keeps 1.0 and 1 gives mMinScale.
        scaleX = 1.0f + (mMinScale - 1.0f) * leavePercent
        scaleY = 1.0f + (mMinScale - 1.0f) * leavePercent
    }

    /**
     * A new value is used only from the next onEnter or onLeave; the current scale is not changed.
     */
    fun setMinScale(mMinScale: Float) {
        this.mMinScale = mMinScale
    }
}

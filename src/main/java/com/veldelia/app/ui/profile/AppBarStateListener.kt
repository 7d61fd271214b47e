/*
 * Turns the app bar's continuous offset callbacks into three states. onStateChanged is called only
 * when the computed state differs from the last one reported, which currentState holds between
 * callbacks.
 */
package com.veldelia.app.ui.profile

import com.google.android.material.appbar.AppBarLayout
import kotlin.math.abs

/**
 * Reports only changes of the app bar between fully expanded, fully collapsed and in between.
 */
abstract class AppBarStateListener : AppBarLayout.OnOffsetChangedListener {

    enum class OffsetState {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starting at IDLE means a bar first seen partly scrolled is not reported until it reaches
     * either end.
     */
    private var currentState = OffsetState.IDLE

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val state = when {
            verticalOffset == 0 -> OffsetState.EXPANDED
            // The offset runs from 0 down to minus totalScrollRange as the bar collapses, so
            // reaching that magnitude means fully collapsed.
            abs(verticalOffset) >= appBarLayout.totalScrollRange -> OffsetState.COLLAPSED
            else -> OffsetState.IDLE
        }
        if (state != currentState) {
            currentState = state
            onStateChanged(appBarLayout, state)
        }
    }

    abstract fun onStateChanged(appBarLayout: AppBarLayout, state: OffsetState)
}

package com.veldelia.app.ui.call

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.LinearInterpolator
import android.view.animation.ScaleAnimation

/**
 * Shared view animation utilities.
 */
object ViewAnimations {

    /**
     * Creates a repeating fade-out/scale-up animation set.
     * @param maxScale The scale to animate towards
     * @param durationMs Duration of the animation in milliseconds
     */
    fun createFadeScaleAnimation(maxScale: Float, durationMs: Long): AnimationSet {
        // With true, the children share the set's interpolator. The set's duration also drives
        // both children, which repeat forever until stopped.
        return AnimationSet(true).apply {
            addAnimation(AlphaAnimation(1f, 0f).apply {
                repeatCount = Animation.INFINITE
            })
            // Pivot 0.5/0.5 relative to self scales about the view's centre.
            addAnimation(ScaleAnimation(
                1f, maxScale, 1f, maxScale,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).apply { repeatCount = Animation.INFINITE })
            this.duration = durationMs
            interpolator = LinearInterpolator()
            // With fillAfter false, the view returns to its normal alpha and size once the
            // animation stops.
            fillAfter = false
        }
    }

    /**
     * Stops the animation on a view, safely handling null animation.
     */
    fun stopAnimation(view: View) {
        // Safe calls skip cancel and reset when no animation is attached. clearAnimation still
        // runs.
        view.animation?.cancel()
        view.animation?.reset()
        view.clearAnimation()
    }
}

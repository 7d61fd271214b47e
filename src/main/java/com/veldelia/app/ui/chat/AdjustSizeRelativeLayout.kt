/*
 * Detects the soft keyboard showing or hiding from changes in this layout's own height.
 * onKeyboardChange and setOnKeyboardChangeListener both write the single keyboardListener field,
 * so whichever is set last receives the callbacks.
 */
package com.veldelia.app.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import kotlin.math.abs

class AdjustSizeRelativeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : RelativeLayout(context, attrs) {
    // Minimum height change in pixels treated as the soft keyboard showing or hiding
    private val keyboardThreshold = 200

    private var keyboardListener: (showing: Boolean, keyboardHeight: Int) -> Unit = { _: Boolean, _: Int -> }
    var onKeyboardChange: (showing: Boolean, keyboardHeight: Int) -> Unit
        get() = keyboardListener
        set(v) {
            keyboardListener = v
        }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // On first layout the old size is 0, so that initial sizing is never reported as a
        // keyboard change.
        if (oldw != 0 && oldh != 0) {
            // For example, a height drop from 1800 to 1100 gives -700, which is below -200, so the
            // listener gets (true, 700).
            if (oldw != 0 && h - oldh < -keyboardThreshold) {
                keyboardListener(true, abs(h - oldh))
            }
            // A rise from 1100 to 1800 gives +700 and reports (false, 700); changes of 200 pixels
            // or less report nothing.
            if (oldw != 0 && h - oldh > keyboardThreshold) {
                keyboardListener(false, abs(h - oldh))
            }
        }
    }


    fun setOnKeyboardChangeListener(listener: (showing: Boolean, keyboardHeight: Int) -> Unit) {
        keyboardListener = listener
    }
}

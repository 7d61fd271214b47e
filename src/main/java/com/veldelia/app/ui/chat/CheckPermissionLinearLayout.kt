/*
 * Blocks touches from reaching its children while a caller-supplied permission check returns
 * false, and runs a separate callback when a blocked gesture starts.
 */
package com.veldelia.app.ui.chat

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class CheckPermissionLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs) {
    /**
     * The default returns true, so touches pass through until setOnCheckPermission is called.
     */
    private var permissionChecker: (() -> Boolean) = { true }
    private var noPermissionTouchAction: (() -> Unit) = {}
    /**
     * The check runs on every intercept call, so a permission change takes effect at the next
     * gesture.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        if (permissionChecker()) {
            return super.onInterceptTouchEvent(ev)
        }
        if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
            noPermissionTouchAction()
        }
        // Returning true takes the gesture away from the children, and the callback above fires
        // only on ACTION_DOWN, once per blocked gesture.
        return true
    }


    fun setOnCheckPermission(checkPermission: () -> Boolean) {
        permissionChecker = checkPermission
    }

    fun setOnNoPermissionTouchDown(noPermissionTouchDown: () -> Unit) {
        noPermissionTouchAction = noPermissionTouchDown
    }
}

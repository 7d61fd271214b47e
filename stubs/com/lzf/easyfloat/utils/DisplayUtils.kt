// Stand-in for EasyFloat (com.lzf.easyfloat.utils.DisplayUtils): dp to px and the navigation bar's presence and height.
package com.lzf.easyfloat.utils

import android.content.Context
import android.graphics.Point
import android.view.WindowManager

object DisplayUtils {

    fun dp2px(context: Context, value: Float): Int =
        (value * context.resources.displayMetrics.density + 0.5f).toInt()

    /** True when the real screen is taller than the area the app may use. */
    fun hasNavigationBar(context: Context): Boolean {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val real = Point()
        val usable = Point()
        @Suppress("DEPRECATION")
        display.getRealSize(real)
        @Suppress("DEPRECATION")
        display.getSize(usable)
        return real.y > usable.y || real.x > usable.x
    }

    fun getNavigationBarHeight(context: Context): Int {
        val resources = context.resources
        val id = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}

package com.veldelia.app.base

import android.text.TextUtils
import android.view.View
import java.util.Locale

/**
 * Layout direction of the current locale.
 */
object RtlUtils {
    @JvmStatic
    val isRtl: Boolean
        get() = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}

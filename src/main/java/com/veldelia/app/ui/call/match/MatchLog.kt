package com.veldelia.app.ui.call.match

import android.util.Log

/**
 * Info log whose message is built only when the call is made.
 */
fun logI(tag: String, msg: () -> String) {
    Log.i(tag, msg())
}

package com.veldelia.app

import android.content.Context
import android.content.Intent

/**
 * Starts the intent and swallows a failure to start it, such as a missing activity.
 */
fun Context.startActivitySafely(intent: Intent): Boolean {
    return try {
        startActivity(intent)
        true
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }
}

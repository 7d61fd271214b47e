package com.veldelia.app.ui.pay

import android.util.Log

/** Writes the text to the debug log under the billing tag. */
internal fun String.log() {
    Log.d("BillingManager", this)
}

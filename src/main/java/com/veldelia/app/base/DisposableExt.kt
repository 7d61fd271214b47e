package com.veldelia.app.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import io.reactivex.disposables.Disposable
import views.ViewUtils

/**
 * Ties the disposable to the screen the context belongs to; it is disposed when that screen is
 * destroyed.
 */
fun bindLifecycle(context: Context?, disposable: Disposable?) {
    if (context == null || disposable == null) return
    ViewUtils.bindDisposable(context, disposable)
}

fun dispose(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}

private val mainHandler = Handler(Looper.getMainLooper())

/**
 * Runs the block at once when already on the main thread, else posts it there.
 */
fun runOnMain(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        block()
    } else {
        mainHandler.post(block)
    }
}

package extensions

import android.content.Context
import android.util.Base64
import io.reactivex.disposables.Disposable
import views.ViewUtils

/** Releases the disposable together with the screen this context belongs to. */
fun Context.bindTo(disposable: Disposable) {
    ViewUtils.bindDisposable(this, disposable)
}

/** A request body value as sent to the server: Base64 of its UTF-8 bytes. */
fun String?.encodeBody(): String =
    if (this == null) "" else Base64.encodeToString(toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

/** An id parameter as sent to the server (the order_id field is a number); null or non-numeric gives 0. */
fun String?.encodeParam(): Long = this?.trim()?.toLongOrNull() ?: 0L

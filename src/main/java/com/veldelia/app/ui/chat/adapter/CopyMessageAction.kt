/*
 * Copies the given view's text through the adapter's copyMessage, then shows a "content copied"
 * toast.
 */
package com.veldelia.app.ui.chat.adapter

import android.view.View
import android.widget.TextView
import com.veldelia.app.R
import utils.ToastUtils

internal class CopyMessageAction(
    private val adapter: ChatContentAdapter,
    private val view: View,
) : () -> Unit {
    override fun invoke() {
        // The cast requires a TextView; any other view throws ClassCastException and no toast
        // appears.
        adapter.copyMessage(adapter.mContext, (view as TextView).text.toString())
        ToastUtils.show(R.string.uyalo_string_content_copied)
    }
}

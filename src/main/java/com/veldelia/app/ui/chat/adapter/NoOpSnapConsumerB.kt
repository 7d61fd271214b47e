/*
 * Stateless Snap consumer that ignores its snap, matching the setSendErrorListener callback type.
 */
package com.veldelia.app.ui.chat.adapter

import com.veldelia.app.data.Snap

internal object NoOpSnapConsumerB : (Snap) -> Unit {
    override fun invoke(snap: Snap) = Unit
}

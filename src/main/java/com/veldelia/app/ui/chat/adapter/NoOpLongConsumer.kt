/*
 * Stateless Long consumer that ignores the time it receives, usable as default.
 */
package com.veldelia.app.ui.chat.adapter

internal object NoOpLongConsumer : (Long) -> Unit {
    override fun invoke(time: Long) = Unit
}

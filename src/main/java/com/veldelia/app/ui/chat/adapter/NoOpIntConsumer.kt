/*
 * Stateless Int consumer that ignores the position it receives, usable as default.
 */
package com.veldelia.app.ui.chat.adapter

internal object NoOpIntConsumer : (Int) -> Unit {
    override fun invoke(position: Int) = Unit
}

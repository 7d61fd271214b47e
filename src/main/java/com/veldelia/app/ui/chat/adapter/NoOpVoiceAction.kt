/*
 * Stateless no-argument callback that does nothing when invoked, usable as default.
 */
package com.veldelia.app.ui.chat.adapter

internal object NoOpVoiceAction : () -> Unit {
    override fun invoke() = Unit
}

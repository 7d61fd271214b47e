/*
 * Stateless no-argument callback that does nothing when invoked, usable as default.
 */
package com.veldelia.app.ui.chat.adapter

internal object NoOpActionC : () -> Unit {
    override fun invoke() = Unit
}

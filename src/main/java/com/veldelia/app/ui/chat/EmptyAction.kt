/*
 * Shared stateless callback that does nothing when invoked, usable as default.
 */
package com.veldelia.app.ui.chat

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}

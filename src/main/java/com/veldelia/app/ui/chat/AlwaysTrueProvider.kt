/*
 * Shared stateless predicate object that answers true on every call.
 */
package com.veldelia.app.ui.chat

internal object AlwaysTrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}

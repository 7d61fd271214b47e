/*
 * Two-argument predicate that ignores uid and call id and always returns false.
 */
package com.veldelia.app.ui.chat.adapter

internal object AlwaysFalseProvider : (Long, String) -> Boolean {
    override fun invoke(uid: Long, callId: String): Boolean = false
}

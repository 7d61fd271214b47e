/*
 * Takes a tag and a callback, stores neither and never invokes the callback.
 */
package com.veldelia.app.ui.chat.adapter

internal object NoOpCallbackSetter : (String, () -> Unit) -> Unit {
    override fun invoke(tag: String, callback: () -> Unit) = Unit
}

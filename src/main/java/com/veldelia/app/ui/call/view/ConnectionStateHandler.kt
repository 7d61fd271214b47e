package com.veldelia.app.ui.call.view

/**
 * Buffering of the call's video: while it buffers, the connecting text and its timeout run.
 */
class ConnectionStateHandler(
    private val view: PhoneCallView,
) : (Boolean) -> Unit {
    override fun invoke(buffering: Boolean) {
        if (buffering) {
            view.startVideoBufferingTimer()
        }
    }
}

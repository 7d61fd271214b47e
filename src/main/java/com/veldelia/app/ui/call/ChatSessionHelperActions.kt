package com.veldelia.app.ui.call

/**
 * The session actions the incoming-call screens use.
 */
object ChatSessionHelperActions {

    @JvmStatic
    fun onCallEnd() {
        ChatSessionHelper.endCall()
    }

    /** The screen is gone; its ringing stops. */
    @JvmStatic
    fun release() {
        ChatSessionHelper.updateCallState()
    }

    @JvmStatic
    fun resume() {
        ChatSessionHelper.ChatSessionActions.resume()
    }
}

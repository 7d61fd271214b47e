package com.veldelia.app.ui.call.view

/**
 * The call's video played to its end: the call is hung up.
 */
class HangUpAction(
    private val view: PhoneCallView,
) : () -> Unit {
    override fun invoke() {
        view.endCall()
    }
}

package com.veldelia.app.ui.call.view

/**
 * The call's video is ready to play: the video chat starts.
 */
class StartVideoChatAction(
    private val view: PhoneCallView,
) : () -> Unit {
    override fun invoke() {
        view.onStartVideoChat()
    }
}

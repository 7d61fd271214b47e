package com.veldelia.app.data.event

/**
 * The relation or display name of a chat user changed.
 */
class UyaloEventChatDisplayNameChanged(var changeType: Int, var uid: Long) {
    var newDisplayName: String? = null
}

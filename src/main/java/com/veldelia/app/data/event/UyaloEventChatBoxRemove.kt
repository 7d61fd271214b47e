/*
 * Wraps one non-null ChatBox, set by the only constructor.
 */
package com.veldelia.app.data.event

import com.veldelia.app.data.ChatBox

class UyaloEventChatBoxRemove {
    lateinit var chatbox: ChatBox
    constructor(chatbox: ChatBox) {
        this.chatbox = chatbox
    }
}

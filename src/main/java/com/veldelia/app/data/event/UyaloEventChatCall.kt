/*
 * Wraps one ChatCall in a read-only property fixed at construction.
 */
package com.veldelia.app.data.event

import com.veldelia.app.data.ChatCall

class UyaloEventChatCall {
    val chatCall: ChatCall

    constructor(chatCall: ChatCall) {
        this.chatCall = chatCall
    }
}

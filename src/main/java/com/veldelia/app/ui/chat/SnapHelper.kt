package com.veldelia.app.ui.chat

import com.veldelia.app.data.Snap

/**
 * Builds local snaps for a chat box.
 */
object SnapHelper {

    /**
     * A local snap of [type] in the chat box, built from [params] as SnapSender.buildSnap reads
     * them (text: content; image: id, path; video: ChatVideoMessage; voice: ChatVoiceMessage;
     * location: Location; json: content).
     */
    @JvmStatic
    fun buildSnap(chatBoxId: Long, type: Int, vararg params: Any?): Snap {
        val snap = SnapSender.buildSnap(type, *params.map { it ?: "" }.toTypedArray())
        snap.chatbox_id = chatBoxId
        return snap
    }
}

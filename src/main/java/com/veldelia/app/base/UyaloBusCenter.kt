package com.veldelia.app.base

import com.veldelia.app.data.ChatCall

/**
 * Call state shared by the call screens. It holds no state itself and uses the current call kept
 * by CallEventHandler.
 */
object UyaloBusCenter {

    /** The current call when its id is [id], else null. */
    @JvmStatic
    fun getCurrentCall(id: Long): ChatCall? {
        return CallEventHandler.getCallIfMatching(id)
    }

    @JvmStatic
    fun clearCurrentCallIfId(id: Long) {
        CallEventHandler.clearCurrentCallIfId(id)
    }

    @JvmStatic
    @JvmOverloads
    fun sendCallOperation(
        id: Long,
        chatId: Long,
        type: Int,
        opt: Int,
        rejectReason: Int = 0,
        duration: Int = 0,
    ) {
        CallEventHandler.sendCallOperation(id, chatId, type, opt, rejectReason, duration)
    }
}

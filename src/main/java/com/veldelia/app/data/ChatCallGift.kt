package com.veldelia.app.data

import com.veldelia.app.UyaloApplication

/**
 * A gift shown during a call: who sent it, to whom, how many, and when its display began.
 */
data class ChatCallGift(
    var quantity: Int = 0,
    var call_id: Long = 0L,
    var from: User = User(),
    var to: User = User(),
    var gift: Gift = Gift(),
    var displayTime: Long = 0L,
    var create_time: Long = 0L,
) {

    /** A gift with an animation plays full screen. */
    fun isBigGift(): Boolean = !gift.animation_url.isNullOrEmpty()

    fun isSendByMe(): Boolean = from.uid == UyaloApplication.getInstance().getUid()

    /** Same gifts sent within this time of the shown one are merged into it. */
    fun isInDisplayEffectTime(): Boolean = System.currentTimeMillis() - displayTime < DISPLAY_EFFECT_TIME

    companion object {
        const val DISPLAY_EFFECT_TIME = 3000L
    }
}

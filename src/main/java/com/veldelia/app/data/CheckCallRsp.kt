package com.veldelia.app.data

import com.auvchat.proto.club9.Club9Call

/**
 * Answer of the check before a call: balance against the price, do-not-disturb (1) and experience card.
 */
data class CheckCallRsp(
    var balance: Long = 0L,
    var chatPrice: Long = 0L,
    var disturb: Int = 0,
    var has_experience_card: Boolean = false,
) {
    fun hasChatCallExperienceCard(): Boolean = has_experience_card

    companion object {
        @JvmStatic
        fun fromProtoObj(rsp: Club9Call.CheckCallRsp?): CheckCallRsp? = rsp?.let {
            CheckCallRsp(it.balance, it.chatPrice.toLong(), it.disturb, it.hasExperienceCard)
        }
    }
}

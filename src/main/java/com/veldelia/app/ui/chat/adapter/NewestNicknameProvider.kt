/*
 * Matches onGetNewestNickname's callback type, returning the given nickname unchanged.
 */
package com.veldelia.app.ui.chat.adapter

internal object NewestNicknameProvider : (Long, String) -> String {
    override fun invoke(uid: Long, nickname: String): String = nickname
}

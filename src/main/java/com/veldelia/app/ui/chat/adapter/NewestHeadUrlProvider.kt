/*
 * Matches onGetNewestHeadUrl's callback type, returning the given head URL unchanged.
 */
package com.veldelia.app.ui.chat.adapter

internal object NewestHeadUrlProvider : (Long, String) -> String {
    override fun invoke(uid: Long, headUrl: String): String = headUrl
}

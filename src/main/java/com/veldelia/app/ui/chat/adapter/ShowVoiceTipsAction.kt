/*
 * Shows the holder's voice tips view only when its snap's unread flag equals 1. In every other
 * case visibility is left unchanged.
 */
package com.veldelia.app.ui.chat.adapter

import android.view.View

internal class ShowVoiceTipsAction(
    private val holder: ChatContentAdapter.ChatRoomVoiceViewHolder,
) : () -> Unit {
    override fun invoke() {
        if (holder.snapModel.unread == 1) {
            holder.binding.chatVoiceTips.visibility = View.VISIBLE
        }
    }
}

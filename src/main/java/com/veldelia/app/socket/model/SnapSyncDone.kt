package com.veldelia.app.socket.model

import com.veldelia.app.data.Snap

/**
 * Sync result for snaps: added, updated and deleted ones, each looked up by chat box id.
 */
class SnapSyncDone(private val addList: List<Snap>, private val updateList: List<Snap>, private val deleteList: List<Snap>) {

    fun getAddList(chatboxId: Long): MutableList<Snap> = addList.filter { it.chatbox_id == chatboxId }.toMutableList()

    fun getUpdateList(chatboxId: Long): MutableList<Snap> = updateList.filter { it.chatbox_id == chatboxId }.toMutableList()

    fun getDeleteList(chatboxId: Long): MutableList<Snap> = deleteList.filter { it.chatbox_id == chatboxId }.toMutableList()
}

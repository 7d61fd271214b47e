/*
 * Holds one channel's sync result in a space: snapshots added, snapshots updated and ids deleted.
 */
package com.veldelia.app.socket.model

import com.veldelia.app.data.Snap

class ChannelSyncDone(val spaceId: Long, val channelId: Long, val addList: List<Snap>, val updateList: List<Snap>, val deleteList: List<Long>)

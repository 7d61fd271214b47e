package com.veldelia.app.socket.model

/**
 * Posted when a chat box sync has been written to the local database.
 */
class ChatBoxSyncDone

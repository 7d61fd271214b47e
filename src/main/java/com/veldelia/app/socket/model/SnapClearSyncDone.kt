package com.veldelia.app.socket.model

/**
 * Posted when a snap sync has cleared the messages of chat boxes.
 */
class SnapClearSyncDone

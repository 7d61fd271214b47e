package com.veldelia.app.socket.model

/**
 * Posted when socket auth succeeds: authType 2 for a session auth, 1 for a guest auth.
 */
class SocketAuthSuccess(val authType: Int)

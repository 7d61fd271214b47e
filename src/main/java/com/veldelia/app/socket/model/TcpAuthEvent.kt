package com.veldelia.app.socket.model

/**
 * Posted when a request was refused for want of auth; asks for a new auth.
 */
class TcpAuthEvent

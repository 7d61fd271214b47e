package com.veldelia.app.socket.model

/**
 * Posted when push 2028 has stored a new activity unread count.
 */
class ActivityNotifyEvent

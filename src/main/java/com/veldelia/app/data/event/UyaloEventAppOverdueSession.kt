package com.veldelia.app.data.event

/**
 * The session is no longer valid; message is the server's text.
 */
class UyaloEventAppOverdueSession {
    @JvmField
    var message: String? = null
}

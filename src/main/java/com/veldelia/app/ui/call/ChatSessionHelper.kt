package com.veldelia.app.ui.call

import com.veldelia.base.BaseApplication
import views.ViewUtils

/**
 * The sound side of a call session: the ringing while a call waits for an answer. The call
 * screens pause it while they are in the background and resume it when they come back.
 */
object ChatSessionHelper {

    /** True while the session is waiting for an answer and the ringtone belongs to it. */
    @Volatile
    private var ringing = false

    /** True while ringing is held by a paused screen. */
    @Volatile
    private var paused = false

    /** True once the call moved on from ringing, until it ends or a new one starts. */
    @Volatile
    private var settled = false

    /** An outgoing call rings until it is answered or ends. */
    @JvmStatic
    fun startCalling() {
        ringing = true
        paused = false
        settled = false
    }

    /** The call moved on (answered or timed out), so the ringing stops. */
    @JvmStatic
    fun updateCallState() {
        settled = true
        stopRinging()
    }

    @JvmStatic
    fun endCall() {
        stopRinging()
        ViewUtils.stopSounds(BaseApplication.getAppContext())
        settled = false
    }

    private fun stopRinging() {
        ringing = false
        paused = false
        ViewUtils.stopRingtone(BaseApplication.getAppContext())
    }

    object ChatSessionActions {

        @JvmStatic
        fun pause() {
            if (ringing && !paused) {
                paused = true
                ViewUtils.stopRingtone(BaseApplication.getAppContext())
            }
        }

        /** Plays the ringing again if a pause held it; else the screen's own ringing counts until the call moves on. */
        @JvmStatic
        fun resume() {
            if (paused) {
                paused = false
                ViewUtils.playRingtone(BaseApplication.getAppContext())
            }
            if (!settled) ringing = true
        }
    }
}

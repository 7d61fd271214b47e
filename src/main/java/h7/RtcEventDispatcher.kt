/*
 * Receives callbacks from the Agora RTC engine and relays each one, posted to the main looper, to
 * the registered RtcEventListeners, renaming some events on the way. Listeners join and leave
 * through add and remove, which can be called from any thread.
 */
package h7

import android.os.Handler
import android.os.Looper
import io.agora.rtc.IRtcEngineEventHandler
import java.util.concurrent.CopyOnWriteArrayList

/** The engine's event handler: hands each event, on the main thread, to every registered listener. */
class RtcEventDispatcher : IRtcEngineEventHandler() {
    /**
     * Copy-on-write, so an add or remove during a dispatch does not disturb the loop in progress.
     */
    private val listeners = CopyOnWriteArrayList<RtcEventListener>()
    private val main = Handler(Looper.getMainLooper())

    fun add(listener: RtcEventListener) {
        // A listener that is already present is not added twice, so it gets each event once.
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun remove(listener: RtcEventListener) {
        listeners.remove(listener)
    }

    private fun each(event: (RtcEventListener) -> Unit) {
        // Posting moves each engine callback onto the main thread. The list is read when the post
        // runs, so a listener removed before then does not get the event.
        main.post { listeners.forEach(event) }
    }

    override fun onJoinChannelSuccess(channel: String?, uid: Int, elapsed: Int) = each { it.onChannelJoined(channel, uid, elapsed) }
    override fun onUserJoined(uid: Int, elapsed: Int) = each { it.onRemoteJoinedEvent(uid, elapsed) }
    override fun onUserOffline(uid: Int, reason: Int) = each { it.onRemoteOfflineEvent(uid, reason) }
    /**
     * Only mutes are forwarded; unmute events are dropped.
     */
    override fun onUserMuteAudio(uid: Int, muted: Boolean) = each { if (muted) it.onAudioMuted(uid) }
    override fun onError(err: Int) = each { it.onError(err) }
    override fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int) = each { it.onNetworkQuality(uid, txQuality, rxQuality) }
    override fun onLastmileProbeResult(result: LastmileProbeResult?) = each { it.onLastmileProbeResult(result) }
    override fun onAudioVolumeIndication(speakers: Array<out AudioVolumeInfo>?, totalVolume: Int) = each { it.onAudioVolumeIndication(speakers, totalVolume) }
    override fun onRtcStats(stats: RtcStats?) = each { it.onRtcStats(stats) }
    override fun onLocalVideoStats(stats: LocalVideoStats?) = each { it.onLocalVideoStats(stats) }
    override fun onRemoteAudioStats(stats: RemoteAudioStats?) = each { it.onRemoteAudioStats(stats) }
    override fun onRemoteVideoStats(stats: RemoteVideoStats?) = each { it.onRemoteVideoStats(stats) }
    override fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int) = each { it.onRemoteVideoStateChanged(uid, state, reason, elapsed) }
    /**
     * Every local video state change goes to onStateError, whatever the error value.
     */
    override fun onLocalVideoStateChanged(localVideoState: Int, error: Int) = each { it.onStateError(localVideoState, error) }
}

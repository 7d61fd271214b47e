/*
 * Declares the RTC engine events a call screen can receive. RtcEventDispatcher calls these on the
 * main thread and passes the engine's types through unchanged.
 */
package h7

import io.agora.rtc.IRtcEngineEventHandler

/** The RTC engine's events as a call screen takes them (registered with UyaloApplication.addRtcListener). */
interface RtcEventListener {
    /**
     * Called only when a remote user mutes audio, never on unmute.
     */
    fun onAudioMuted(uid: Int)
    fun onLastmileProbeResult(result: IRtcEngineEventHandler.LastmileProbeResult?)
    fun onAudioVolumeIndication(speakers: Array<out IRtcEngineEventHandler.AudioVolumeInfo>?, totalVolume: Int)
    fun onError(err: Int)
    fun onRtcStats(stats: IRtcEngineEventHandler.RtcStats?)
    fun onRtcStatsUpdate(stats: IRtcEngineEventHandler.RtcStats?)
    fun onLocalVideoStats(stats: IRtcEngineEventHandler.LocalVideoStats?)
    fun onNetworkQuality(uid: Int, txQuality: Int, rxQuality: Int)
    fun onRemoteAudioStats(stats: IRtcEngineEventHandler.RemoteAudioStats?)
    fun onRemoteVideoStats(stats: IRtcEngineEventHandler.RemoteVideoStats?)
    fun onRemoteVideoStateChanged(uid: Int, state: Int, reason: Int, elapsed: Int)
    /**
     * Gets the local video state and its error code for each local video state change.
     */
    fun onStateError(state: Int, error: Int)
    fun onRemoteJoinedEvent(uid: Int, elapsed: Int)
    fun onRemoteOfflineEvent(uid: Int, reason: Int)
    fun onChannelJoined(channel: String?, uid: Int, elapsed: Int)
}

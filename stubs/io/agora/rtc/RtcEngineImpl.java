// Stand-in for Agora RTC 3 (io.agora.rtc): the engine behind RtcEngine.create.
package io.agora.rtc;

import android.os.SystemClock;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

final class RtcEngineImpl extends RtcEngine {
    private static final int ERR_JOIN_CHANNEL_REJECTED = -17;
    private static final String PEER_KEY_PREFIX = "peer:";

    private final IRtcEngineEventHandler handler;
    private final ExecutorService events = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "RtcEngine-events");
        t.setDaemon(true);
        return t;
    });
    private String channel;
    private long joinedAt;

    RtcEngineImpl(IRtcEngineEventHandler handler) {
        this.handler = handler;
        RtcChannels.register(this);
    }

    void release() {
        leaveChannel();
        RtcChannels.unregister(this);
        events.shutdown();
    }

    private int elapsed() {
        return (int) (SystemClock.elapsedRealtime() - joinedAt);
    }

    @Override
    public synchronized int joinChannel(String token, String channelName, String optionalInfo, int optionalUid) {
        if (channel != null) {
            return ERR_JOIN_CHANNEL_REJECTED;
        }
        // The real engine sends the token to the service for authentication, whereas this stub
        // only reads a "peer:" prefix from it and contacts nothing.
        if (token != null && token.startsWith(PEER_KEY_PREFIX)) {
            try {
                // entered before this engine joins, so it is reported once, by the loop below
                RtcChannels.peerJoined(channelName, Integer.parseInt(token.substring(PEER_KEY_PREFIX.length())));
            } catch (NumberFormatException ignored) {
                // not a stand-in key naming a peer
            }
        }
        channel = channelName;
        joinedAt = SystemClock.elapsedRealtime();
        final int uid = optionalUid != 0 ? optionalUid : (int) (Math.random() * (Integer.MAX_VALUE - 1)) + 1;
        events.execute(() -> {
            if (handler != null) {
                handler.onJoinChannelSuccess(channelName, uid, elapsed());
            }
        });
        for (int peer : RtcChannels.peersOf(channelName)) {
            onPeerJoined(channelName, peer);
        }
        return 0;
    }

    @Override
    public synchronized int leaveChannel() {
        if (channel == null) {
            return 0;
        }
        channel = null;
        final IRtcEngineEventHandler.RtcStats stats = new IRtcEngineEventHandler.RtcStats();
        stats.totalDuration = elapsed() / 1000;
        events.execute(() -> {
            if (handler != null) {
                handler.onLeaveChannel(stats);
            }
        });
        return 0;
    }

    synchronized void onPeerJoined(String channelName, int uid) {
        if (channel == null || !channel.equals(channelName)) {
            return;
        }
        events.execute(() -> {
            if (handler != null) {
                handler.onUserJoined(uid, elapsed());
                handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_STARTING,
                        Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, elapsed());
                handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_DECODING,
                        Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_UNMUTED, elapsed());
            }
        });
    }

    synchronized void onPeerLeft(String channelName, int uid) {
        if (channel == null || !channel.equals(channelName)) {
            return;
        }
        events.execute(() -> {
            if (handler != null) {
                handler.onRemoteVideoStateChanged(uid, Constants.REMOTE_VIDEO_STATE_STOPPED,
                        Constants.REMOTE_VIDEO_STATE_REASON_REMOTE_OFFLINE, elapsed());
                handler.onUserOffline(uid, Constants.USER_OFFLINE_QUIT);
            }
        });
    }

    @Override
    public int setChannelProfile(int profile) {
        return 0;
    }

    @Override
    public int setClientRole(int role) {
        return 0;
    }

    @Override
    public int enableAudio() {
        return 0;
    }

    @Override
    public int disableAudio() {
        return 0;
    }

    @Override
    public int muteAllRemoteAudioStreams(boolean muted) {
        return 0;
    }

    @Override
    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return 0;
    }

    @Override
    public int setCameraCapturerConfiguration(CameraCapturerConfiguration config) {
        return 0;
    }

    @Override
    public int setupLocalVideo(VideoCanvas local) {
        return 0;
    }

    @Override
    public int setupRemoteVideo(VideoCanvas remote) {
        return 0;
    }

    @Override
    public int startPreview() {
        return 0;
    }

    @Override
    public int stopPreview() {
        return 0;
    }

    @Override
    public int enableLocalVideo(boolean enabled) {
        return 0;
    }

    @Override
    public int setBeautyEffectOptions(boolean enabled, BeautyOptions options) {
        return 0;
    }

    @Override
    public int switchCamera() {
        return 0;
    }
}

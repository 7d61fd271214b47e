// Stand-in for Agora RTC 3 (io.agora.rtc): the engine; no media is sent or received.
// Events go to the IRtcEngineEventHandler given to create(), on the engine's own event thread (not
// the main thread), as the real engine's do. joinChannel reports onJoinChannelSuccess; then, for each
// remote user already in the channel, onUserJoined and onRemoteVideoStateChanged (STARTING, then
// DECODING). Who else is in a channel is kept by RtcChannels (the call's other side joins through
// RtcChannels.peerJoined, or the channel key names it, see RtcChannels).
package io.agora.rtc;

import android.content.Context;
import android.graphics.Canvas;
import android.view.TextureView;

import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.CameraCapturerConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public abstract class RtcEngine {
    private static RtcEngineImpl instance;

    public static synchronized RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler)
            throws Exception {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (instance == null) {
            instance = new RtcEngineImpl(handler);
        }
        return instance;
    }

    public static synchronized void destroy() {
        if (instance != null) {
            instance.release();
            instance = null;
        }
    }

    /** No video is rendered here: the view draws a plain placeholder over its whole size instead. */
    public static TextureView CreateTextureView(Context context) {
        return new TextureView(context) {
            { setWillNotDraw(true); } // so only dispatchDraw below runs, not TextureView's own drawing
            @Override protected void dispatchDraw(Canvas canvas) { canvas.drawColor(0xFF55556A); }
        };
    }

    public abstract int setChannelProfile(int profile);

    public abstract int setClientRole(int role);

    public abstract int joinChannel(String token, String channelName, String optionalInfo, int optionalUid);

    public abstract int leaveChannel();

    public abstract int enableAudio();

    public abstract int disableAudio();

    public abstract int muteAllRemoteAudioStreams(boolean muted);

    public abstract int setVideoEncoderConfiguration(VideoEncoderConfiguration config);

    public abstract int setCameraCapturerConfiguration(CameraCapturerConfiguration config);

    public abstract int setupLocalVideo(VideoCanvas local);

    public abstract int setupRemoteVideo(VideoCanvas remote);

    public abstract int startPreview();

    public abstract int stopPreview();

    public abstract int enableLocalVideo(boolean enabled);

    public abstract int setBeautyEffectOptions(boolean enabled, BeautyOptions options);

    public abstract int switchCamera();
}

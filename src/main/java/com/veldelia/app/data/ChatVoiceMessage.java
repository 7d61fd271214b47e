/*
 * Describes a voice clip to send to a chat box. The constructor takes only the box id and the
 * clip's file path. voiceId and duration stay at 0 until their setters are called, so a reader can
 * see 0 for either one.
 */
package com.veldelia.app.data;

/**
 * A voice clip to send to a chat box.
 */
public class ChatVoiceMessage {

    private long chatBoxId;
    private String voicePath;
    private long voiceId;
    private int duration;

    public long getChatBoxId() {
        return chatBoxId;
    }

    public void setChatBoxId(long chatBoxId) {
        this.chatBoxId = chatBoxId;
    }

    public String getVoicePath() {
        return voicePath;
    }

    public void setVoicePath(String voicePath) {
        this.voicePath = voicePath;
    }

    public long getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(long voiceId) {
        this.voiceId = voiceId;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public ChatVoiceMessage(long chatBoxId, String voicePath) {
        this.chatBoxId = chatBoxId;
        this.voicePath = voicePath;
    }
}

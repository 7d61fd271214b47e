/*
 * Pairs a target chat box id with the file path of a video to send; the constructor sets both, and
 * the setters may change them later.
 */
package com.veldelia.app.data;

/**
 * A video to send to a chat box.
 */
public class ChatVideoMessage {

    private long chatBoxId;
    private String videoPath;

    public long getChatBoxId() {
        return chatBoxId;
    }

    public void setChatBoxId(long chatBoxId) {
        this.chatBoxId = chatBoxId;
    }

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }

    public ChatVideoMessage(long chatBoxId, String videoPath) {
        this.chatBoxId = chatBoxId;
        this.videoPath = videoPath;
    }
}

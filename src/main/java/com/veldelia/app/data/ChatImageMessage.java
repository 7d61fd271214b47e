/*
 * Pairs a chat box id with the image paths to send there.
 */
package com.veldelia.app.data;

import java.util.ArrayList;

/**
 * Images to send to a chat box.
 */
public class ChatImageMessage {

    private long chatBoxId;
    private ArrayList<String> imgPaths;

    public long getChatBoxId() {
        return chatBoxId;
    }

    public void setChatBoxId(long chatBoxId) {
        this.chatBoxId = chatBoxId;
    }

    public ArrayList<String> getImgPaths() {
        return imgPaths;
    }

    public void setImgPaths(ArrayList<String> imgPaths) {
        this.imgPaths = imgPaths;
    }

    /**
     * Keeps the given list itself rather than a copy, so later changes the caller makes to it show
     * up here.
     */
    public ChatImageMessage(long chatBoxId, ArrayList<String> imgPaths) {
        this.chatBoxId = chatBoxId;
        this.imgPaths = imgPaths;
    }
}

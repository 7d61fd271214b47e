/*
 * Describes one video by id, video_url, cover_url, duration, width and height, each with a plain
 * getter and setter. Numbers read 0 and strings null until set, and duration is a long here while
 * VoiceInfo keeps it as an int.
 */
package com.veldelia.app.data;

public class VideoInfo {

    private long id;
    private String video_url;
    private String cover_url;
    /**
     * No unit is applied here; the value is stored and returned exactly as given.
     */
    private long duration;
    private int width;
    private int height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

}

/*
 * Describes one voice clip by id, voice_url and an int duration; the url starts null and the
 * numbers 0 until set.
 */
package com.veldelia.app.data;

public class VoiceInfo {

    private long id;
    private String voice_url;
    private int duration;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getVoice_url() {
        return voice_url;
    }

    public void setVoice_url(String voice_url) {
        this.voice_url = voice_url;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

}

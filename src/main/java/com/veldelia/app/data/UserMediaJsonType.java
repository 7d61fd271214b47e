package com.veldelia.app.data;

/**
 * One entry of the media list sent when the profile photos are saved.
 */
public class UserMediaJsonType {

    private long id;
    private int type;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public UserMediaJsonType() {
    }

    public UserMediaJsonType(long id, int type) {
        this.id = id;
        this.type = type;
    }
}

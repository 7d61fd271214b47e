/*
 * Holds a uid with online, on-call and online-time values. They are filled through the setters or
 * copied from a Club9Object.UserOnlineTime proto by convertStatus. isOnline and getOnline return
 * the same field, as do isOn_call, getOn_call and isBusy.
 */
package com.veldelia.app.data;

import com.auvchat.proto.club9.Club9Object;

/**
 * Online state of a user.
 */
public class OnlineStatus {

    private long uid;
    private boolean online;
    private boolean on_call;
    private long online_time;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public boolean getOnline() {
        return online;
    }

    public void setOnline(boolean online) {
        this.online = online;
    }

    public boolean getOn_call() {
        return on_call;
    }

    public void setOn_call(boolean on_call) {
        this.on_call = on_call;
    }

    public long getOnline_time() {
        return online_time;
    }

    public void setOnline_time(long online_time) {
        this.online_time = online_time;
    }

    public boolean isOnline() {
        return online;
    }

    public boolean isOn_call() {
        return on_call;
    }

    /**
     * Busy means exactly "on a call"; a user who is online but not on a call is not busy.
     */
    public boolean isBusy() {
        return on_call;
    }

    /**
     * Builds and returns a new object and leaves this one unchanged, so the caller must use the
     * returned value; any instance can act as the receiver.
     */
    public OnlineStatus convertStatus(Club9Object.UserOnlineTime onlineTime) {
        OnlineStatus status = new OnlineStatus();
        status.uid = onlineTime.getUid();
        status.online = onlineTime.getOnline();
        status.on_call = onlineTime.getOnCall();
        status.online_time = onlineTime.getOnlineTime();
        return status;
    }
}

/*
 * Holds a title, an update time and an unread count with plain accessors. The two-argument
 * constructor sets only title and update time, leaving unread_count at 0, and the empty
 * constructor leaves all three at their defaults.
 */
package com.veldelia.app.data;

public class SysNotifyLatestInfo {

    private String title;
    private long update_time;
    private int unread_count;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public int getUnread_count() {
        return unread_count;
    }

    public void setUnread_count(int unread_count) {
        this.unread_count = unread_count;
    }

    public SysNotifyLatestInfo() {
    }

    public SysNotifyLatestInfo(String title, long update_time) {
        this.title = title;
        this.update_time = update_time;
    }
}

/*
 * Wraps a SysNotify and turns it into a Snap through toSnap, which copies notify_id, local_id,
 * publish_time, content and type across. SysNotify has getters only and no setters.
 */
package com.veldelia.app.data;

/**
 * A system notification record.
 */
public class UserSysnotify {

    private SysNotify sys_notify;

    public SysNotify getSys_notify() {
        return sys_notify;
    }

    public void setSys_notify(SysNotify sys_notify) {
        this.sys_notify = sys_notify;
    }

    /** The notification as a text message of the system chat. */
    public Snap toSnap() {
        Snap snap = new Snap();
        // Without sys_notify the method still returns a new Snap with nothing copied, so the
        // result is never null.
        if (sys_notify != null) {
            // notify_id becomes the Snap id and publish_time becomes create_time; the other fields
            // keep their names.
            snap.setId(sys_notify.getNotify_id());
            snap.setLocal_id(sys_notify.getLocal_id());
            snap.setCreate_time(sys_notify.getPublish_time());
            snap.setText_content(sys_notify.getContent());
            snap.setType(sys_notify.getType());
        }
        return snap;
    }

    public static class SysNotify {

        private long notify_id;

        private long local_id;

        private long publish_time;

        private int type;

        private String content;

        public long getNotify_id() {
            return notify_id;
        }

        public long getLocal_id() {
            return local_id;
        }

        public long getPublish_time() {
            return publish_time;
        }

        public int getType() {
            return type;
        }

        public String getContent() {
            return content;
        }
    }
}

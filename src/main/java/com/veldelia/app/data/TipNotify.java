/*
 * Holds an icon URL and a message as two strings. The converting constructor copies both from the
 * protobuf Club9Common.TipNotify and dereferences its argument directly, so passing null throws
 * NullPointerException.
 */
package com.veldelia.app.data;

import com.auvchat.proto.club9.Club9Common;

/**
 * A tip pushed by the server (push 2065).
 */
public class TipNotify {

    private String icon_url;
    private String msg;

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public TipNotify() {
    }

    public TipNotify(Club9Common.TipNotify notify) {
        this.icon_url = notify.getIconUrl();
        this.msg = notify.getMsg();
    }
}

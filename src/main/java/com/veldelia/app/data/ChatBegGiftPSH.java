/*
 * Carries a gift request pushed during a call: a beg id and the requested Gift.
 */
package com.veldelia.app.data;

import com.auvchat.proto.club9.Club9Call;

/**
 * The peer asks for a gift during a call (push 2074).
 */
public class ChatBegGiftPSH {

    private long beg_id;
    private Gift gift;

    public long getBeg_id() {
        return beg_id;
    }

    public void setBeg_id(long beg_id) {
        this.beg_id = beg_id;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public ChatBegGiftPSH() {
    }

    /**
     * Copies the beg id and wraps the proto's gift in a new Gift.
     */
    public ChatBegGiftPSH(Club9Call.BegGiftPSH psh) {
        this.beg_id = psh.getBegId();
        this.gift = new Gift(psh.getGift());
    }
}

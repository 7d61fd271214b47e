/*
 * Holds one in-call gift push: the sender and receiver uids, the call id, the quantity, the Gift
 * and its creation time. It is filled either field by field through setters or in one step from
 * the Club9Call.ChatCallGiftPSH proto.
 */
package com.veldelia.app.data;

import com.auvchat.proto.club9.Club9Call;

/**
 * A gift sent during a call (push 2057).
 */
public class ChatCallGiftPSH {

    private long from_uid;
    private long to_uid;
    private int quantity;
    private long call_id;
    private Gift gift;
    private long create_time;

    public long getFrom_uid() {
        return from_uid;
    }

    public void setFrom_uid(long from_uid) {
        this.from_uid = from_uid;
    }

    public long getTo_uid() {
        return to_uid;
    }

    public void setTo_uid(long to_uid) {
        this.to_uid = to_uid;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public long getCall_id() {
        return call_id;
    }

    public void setCall_id(long call_id) {
        this.call_id = call_id;
    }

    public Gift getGift() {
        return gift;
    }

    public void setGift(Gift gift) {
        this.gift = gift;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public ChatCallGiftPSH() {
    }

    /**
     * Sets all six fields from the matching proto values; only the gift is converted, becoming a
     * new Gift built from the proto's gift.
     */
    public ChatCallGiftPSH(Club9Call.ChatCallGiftPSH psh) {
        this.from_uid = psh.getFromUid();
        this.to_uid = psh.getToUid();
        this.quantity = psh.getQuantity();
        this.call_id = psh.getCallId();
        this.gift = new Gift(psh.getGift());
        this.create_time = psh.getCreateTime();
    }
}

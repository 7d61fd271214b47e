/*
 * One coupon of the user, with its id, type, status and diamond amount. Only the type decides
 * whether it counts as a call experience card. CouponResp relies on that test to pick the first
 * such coupon, and status is not checked there.
 */
package com.veldelia.app.data;

public class Coupon {

    private long id;
    private int type;
    private int status;
    private int diamond_amount;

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getDiamond_amount() {
        return diamond_amount;
    }

    public void setDiamond_amount(int diamond_amount) {
        this.diamond_amount = diamond_amount;
    }

    /** Coupon type 1 is a free video call card. */
    public boolean hasChatCallExperienceCard() {
        return type == 1;
    }
}

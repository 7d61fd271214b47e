/*
 * Response listing the user's coupons, with helpers that find an experience card among them.
 */
package com.veldelia.app.data;

import java.util.List;

public class CouponResp {

    private List<Coupon> coupons;

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public void setCoupons(List<Coupon> coupons) {
        this.coupons = coupons;
    }

    /** The first experience card of the user, or null. */
    public Coupon availableExperienceCard() {
        if (coupons == null) {
            return null;
        }
        // Scans in list order and returns the first match, so with several cards the earliest in
        // the list wins; an empty list gives null.
        for (Coupon coupon : coupons) {
            if (coupon.hasChatCallExperienceCard()) {
                return coupon;
            }
        }
        return null;
    }

    public boolean hasChatCallExperienceCard() {
        return availableExperienceCard() != null;
    }
}

/*
 * An activity entry with a type code and either a lottery or a first-charge offer as its payload.
 */
package com.veldelia.app.data;

/**
 * An operational activity: a lottery or a first-charge offer.
 */
public class OperationalActivityVo {

    private int type;
    private LotteryActivityVO lottery;
    private FirstChargeActivityVO first_charge;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LotteryActivityVO getLottery() {
        return lottery;
    }

    public void setLottery(LotteryActivityVO lottery) {
        this.lottery = lottery;
    }

    public FirstChargeActivityVO getFirst_charge() {
        return first_charge;
    }

    public void setFirst_charge(FirstChargeActivityVO first_charge) {
        this.first_charge = first_charge;
    }

    /**
     * Decided by which payload is present, not by type; if both payloads were set, isLottery and
     * isFirstCharge would both return true.
     */
    public boolean isLottery() {
        return lottery != null;
    }

    public boolean isFirstCharge() {
        return first_charge != null;
    }
}

/*
 * Holds the single flag read from CoinChargeData's info; it is false unless set.
 */
package com.veldelia.app.data;

/**
 * Parsed from CoinChargeData.info.
 */
public class ChargeInfo {

    private boolean best_discount;

    public boolean getBest_discount() {
        return best_discount;
    }

    public void setBest_discount(boolean best_discount) {
        this.best_discount = best_discount;
    }

}

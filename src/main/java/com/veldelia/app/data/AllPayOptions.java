/*
 * Groups three separate lists of CoinChargeData, one for each page the class comment names. Each
 * getter returns the stored list itself, which stays null until its setter is called.
 */
package com.veldelia.app.data;

import java.util.List;

/**
 * Payment options of the balance, VIP and pop-up pages.
 */
public class AllPayOptions {

    private List<CoinChargeData> common;
    private List<CoinChargeData> popup;
    private List<CoinChargeData> vip;

    public List<CoinChargeData> getCommon() {
        return common;
    }

    public void setCommon(List<CoinChargeData> common) {
        this.common = common;
    }

    public List<CoinChargeData> getPopup() {
        return popup;
    }

    public void setPopup(List<CoinChargeData> popup) {
        this.popup = popup;
    }

    public List<CoinChargeData> getVip() {
        return vip;
    }

    public void setVip(List<CoinChargeData> vip) {
        this.vip = vip;
    }

}

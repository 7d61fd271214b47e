/*
 * A payment option with an id, a name, a google_prod_id, an account type, an order id and a list
 * of PayModePrice entries. isVip looks only at account_type.
 */
package com.veldelia.app.data;

import java.util.List;

public class PayMode {

    private int id;
    private String name;
    private String google_prod_id;
    private int account_type;
    /**
     * Kept as a String, unlike the long ids used by PayOrderInfo and PayCheckOrder.
     */
    private String orderId;
    private List<PayModePrice> pay_mode_prices;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGoogle_prod_id() {
        return google_prod_id;
    }

    public void setGoogle_prod_id(String google_prod_id) {
        this.google_prod_id = google_prod_id;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public List<PayModePrice> getPay_mode_prices() {
        return pay_mode_prices;
    }

    public void setPay_mode_prices(List<PayModePrice> pay_mode_prices) {
        this.pay_mode_prices = pay_mode_prices;
    }

    /**
     * Only account type 9 counts as VIP; any other value, including the default 0, returns false.
     */
    public boolean isVip() {
        return account_type == 9;
    }
}

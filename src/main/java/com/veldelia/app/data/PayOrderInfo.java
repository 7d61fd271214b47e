/*
 * A pay order with a long id, an account type, a base currency and a base total price.
 */
package com.veldelia.app.data;

public class PayOrderInfo {

    private long id;
    private int account_type;
    private String base_currency;
    /**
     * Kept as a double next to base_currency; the class does no rounding or currency conversion.
     */
    private double base_total_price;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAccount_type() {
        return account_type;
    }

    public void setAccount_type(int account_type) {
        this.account_type = account_type;
    }

    public String getBase_currency() {
        return base_currency;
    }

    public void setBase_currency(String base_currency) {
        this.base_currency = base_currency;
    }

    public double getBase_total_price() {
        return base_total_price;
    }

    public void setBase_total_price(double base_total_price) {
        this.base_total_price = base_total_price;
    }

}

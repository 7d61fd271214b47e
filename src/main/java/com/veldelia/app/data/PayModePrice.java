/*
 * One price entry of a PayMode: a name, an icon, pay_mode and source_mode codes, and a price. The
 * price is kept as a ready-made String, so nothing here parses or formats amounts.
 */
package com.veldelia.app.data;

public class PayModePrice {

    private String name;
    private String icon;
    private int pay_mode;
    private int source_mode;
    /**
     * Camel case unlike the snake_case fields, so mapping JSON by field name expects the key
     * convertPrice.
     */
    private String convertPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(int pay_mode) {
        this.pay_mode = pay_mode;
    }

    public int getSource_mode() {
        return source_mode;
    }

    public void setSource_mode(int source_mode) {
        this.source_mode = source_mode;
    }

    public String getConvertPrice() {
        return convertPrice;
    }

    public void setConvertPrice(String convertPrice) {
        this.convertPrice = convertPrice;
    }

}

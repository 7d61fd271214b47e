/*
 * Holds a gift icon string and an int total_count that reads 0 until set, with plain getters and
 * setters.
 */
package com.veldelia.app.data;

public class UserGift {

    private String icon;
    private int total_count;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTotal_count() {
        return total_count;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }

}

/*
 * A gift shown on a profile: its icon and its total count, with the count kept as a String rather
 * than a number.
 */
package com.veldelia.app.data;

public class ProfileGift {

    private String icon;
    private String total_count;

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTotal_count() {
        return total_count;
    }

    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

}

/*
 * Response carrying a single int disturb value, 0 until set.
 */
package com.veldelia.app.data;

public class DisturbResp {

    private int disturb;

    public int getDisturb() {
        return disturb;
    }

    public void setDisturb(int disturb) {
        this.disturb = disturb;
    }

}

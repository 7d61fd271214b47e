/*
 * Response carrying a single int follow value, 0 until set.
 */
package com.veldelia.app.data;

public class FollowResp {

    private int follow;

    public int getFollow() {
        return follow;
    }

    public void setFollow(int follow) {
        this.follow = follow;
    }

}

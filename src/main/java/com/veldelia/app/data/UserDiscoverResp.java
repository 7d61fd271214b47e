/*
 * Wraps one UserDiscover under discover_detail, which the getter returns as null until it is set.
 */
package com.veldelia.app.data;

public class UserDiscoverResp {

    private UserDiscover discover_detail;

    public UserDiscover getDiscover_detail() {
        return discover_detail;
    }

    public void setDiscover_detail(UserDiscover discover_detail) {
        this.discover_detail = discover_detail;
    }

}

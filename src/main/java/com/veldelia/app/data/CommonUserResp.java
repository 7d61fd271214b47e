/*
 * Response wrapper that carries a single User; getUser returns null until a user is set.
 */
package com.veldelia.app.data;

public class CommonUserResp {

    private User user;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

}

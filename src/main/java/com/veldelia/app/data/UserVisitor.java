/*
 * Pairs a visiting User with a long visit_time; the time reads 0 and the user null until set.
 */
package com.veldelia.app.data;

public class UserVisitor {

    private User user;
    private long visit_time;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public long getVisit_time() {
        return visit_time;
    }

    public void setVisit_time(long visit_time) {
        this.visit_time = visit_time;
    }

}

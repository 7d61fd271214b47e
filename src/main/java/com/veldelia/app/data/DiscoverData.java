/*
 * Wraps a User as a discover-list entry with a type. The User constructor sets type 1; the no-arg
 * constructor leaves type 0 and user null. getDiscoverUser returns the same field as getUser.
 */
package com.veldelia.app.data;

/**
 * An entry of the discover list: a user card.
 */
public class DiscoverData {

    private int type;
    private User user;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public DiscoverData() {
    }

    public DiscoverData(User user) {
        this.type = 1;
        this.user = user;
    }

    public User getDiscoverUser() {
        return user;
    }
}

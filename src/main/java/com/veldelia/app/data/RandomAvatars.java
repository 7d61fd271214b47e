/*
 * Holds a settable list of avatar strings, which stays null until setAvatars is called.
 */
package com.veldelia.app.data;

import java.util.List;

public class RandomAvatars {

    private List<String> avatars;

    public List<String> getAvatars() {
        return avatars;
    }

    public void setAvatars(List<String> avatars) {
        this.avatars = avatars;
    }

}

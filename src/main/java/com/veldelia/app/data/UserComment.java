/*
 * Holds a commenter's avatar_url, nick_name and list of tag strings, all null until set; getTags
 * returns the stored list itself, so changes made to it through the getter show up in this object.
 */
package com.veldelia.app.data;

import java.util.List;

public class UserComment {

    private String avatar_url;
    private String nick_name;
    private List<String> tags;

    public String getAvatar_url() {
        return avatar_url;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

}

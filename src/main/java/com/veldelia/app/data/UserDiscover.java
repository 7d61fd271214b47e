/*
 * Pairs a User with that user's list of UserProfileMedia, and offers a static helper that reads
 * such a list from a JSON array string with Gson.
 */
package com.veldelia.app.data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import java.util.ArrayList;
import java.util.List;

public class UserDiscover {

    private User user;
    private List<UserProfileMedia> pic_video_list;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public List<UserProfileMedia> getPic_video_list() {
        return pic_video_list;
    }

    public void setPic_video_list(List<UserProfileMedia> pic_video_list) {
        this.pic_video_list = pic_video_list;
    }

    /** Parses the media list a user carries as JSON. */
    public static List<UserProfileMedia> getUserProfileMediaList(String json) {
        // Null or empty input returns a fresh empty list without calling Gson.
        if (json == null || json.isEmpty()) {
            return new ArrayList<>();
        }
        // The anonymous TypeToken subclass keeps the element type, so Gson builds UserProfileMedia
        // objects rather than maps; malformed JSON throws JsonSyntaxException.
        List<UserProfileMedia> list = new Gson().fromJson(json, new TypeToken<List<UserProfileMedia>>() {
        }.getType());
        // Gson yields null for the JSON literal null, so this guard keeps the method from ever
        // returning null.
        return list == null ? new ArrayList<>() : list;
    }
}

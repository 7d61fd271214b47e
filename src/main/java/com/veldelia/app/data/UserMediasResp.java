/*
 * Wraps a list of UserProfileMedia under pic_video_list, the same field name UserDiscover uses;
 * the list is null until set.
 */
package com.veldelia.app.data;

import java.util.List;

public class UserMediasResp {

    private List<UserProfileMedia> pic_video_list;

    public List<UserProfileMedia> getPic_video_list() {
        return pic_video_list;
    }

    public void setPic_video_list(List<UserProfileMedia> pic_video_list) {
        this.pic_video_list = pic_video_list;
    }

}

/*
 * Share content for a web page: a title, a description, an image URL and the URL to share. All
 * four are plain strings with no checks, so any of them may be null until set.
 */
package com.veldelia.app.data;

public class H5ShareInfo {

    private String title;
    private String desc;
    private String image_url;
    private String share_url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

}

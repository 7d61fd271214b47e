/*
 * Holds one banner's image URL, scheme URL and int type behind plain accessors; nothing is checked
 * or derived, and unset strings stay null.
 */
package com.veldelia.app.data;

public class BannerDetailData {

    private String image_url;
    private String scheme_url;
    private int type;

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getScheme_url() {
        return scheme_url;
    }

    public void setScheme_url(String scheme_url) {
        this.scheme_url = scheme_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

}

/*
 * Describes an image by id, URL, width and height. The URL-only constructor leaves id, width and
 * height at 0, so code that reads the size of such an image sees 0 for both dimensions.
 */
package com.veldelia.app.data;

public class ImageInfo {

    private long id;
    private String img_url;
    private int width;
    private int height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public ImageInfo() {
    }

    public ImageInfo(String img_url) {
        this.img_url = img_url;
    }
}

/*
 * An image record with id, url, width and height. The two-argument constructor fills only id and
 * url, leaving width and height at 0 until their setters run.
 */
package com.veldelia.http.model;

/**
 * An uploaded image.
 */
public class HttpImage {

    private long id;
    private String url;
    private int width;
    private int height;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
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

    /**
     * This is declared explicitly because declaring the two-argument constructor removes Java's
     * implicit no-argument one.
     */
    public HttpImage() {
    }

    public HttpImage(long id, String url) {
        this.id = id;
        this.url = url;
    }
}

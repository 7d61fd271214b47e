/*
 * Wraps an HttpImage inside a nested Data object. getData may return null, so reading the image
 * needs a null check at each level.
 */
package com.veldelia.app.data;

import com.veldelia.http.model.HttpImage;

/**
 * Answer of a JSON upload.
 */
public class UploadJsonResp {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private HttpImage img;

        public HttpImage getImg() {
            return img;
        }

        public void setImg(HttpImage img) {
            this.img = img;
        }
    }
}

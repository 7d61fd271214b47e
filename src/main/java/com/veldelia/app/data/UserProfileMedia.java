/*
 * Carries one profile media item: id, type code, ImageInfo, VideoInfo, only_vip flag and a local
 * header flag. isImage, isVideo and onlyVip turn the int codes into booleans, so callers need not
 * compare raw numbers.
 */
package com.veldelia.app.data;

/**
 * A photo (type 1) or video (type 2) of a profile; only_vip 1 shows it to VIP users only.
 */
public class UserProfileMedia {

    private long id;
    private int type;
    private ImageInfo image;
    private VideoInfo video;
    private int only_vip;
    /**
     * Transient, so Gson skips it when reading or writing JSON; it starts false and changes only
     * through setHeader.
     */
    private transient boolean header;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ImageInfo getImage() {
        return image;
    }

    public void setImage(ImageInfo image) {
        this.image = image;
    }

    public VideoInfo getVideo() {
        return video;
    }

    public void setVideo(VideoInfo video) {
        this.video = video;
    }

    public int getOnly_vip() {
        return only_vip;
    }

    public void setOnly_vip(int only_vip) {
        this.only_vip = only_vip;
    }

    public void setHeader(boolean header) {
        this.header = header;
    }

    /**
     * Any type other than 1 or 2 leaves both isImage and isVideo false.
     */
    public boolean isImage() {
        return type == 1;
    }

    public boolean isVideo() {
        return type == 2;
    }

    public boolean isHeader() {
        return header;
    }

    /**
     * Only the value 1 returns true; 0 and every other value return false.
     */
    public boolean onlyVip() {
        return only_vip == 1;
    }
}

/*
 * Holds one selectable media item (path, size, type flags, dates, lock state and dimensions) and
 * lets it move between Android components as a Parcelable. Equality and hash code depend only on
 * the path after ToastUtils.normalize. As a result, two items with different metadata but matching
 * normalized paths count as the same entry in lists and sets.
 */
package me.nereo.multi_image_selector.bean;

import android.os.Parcel;
import android.os.Parcelable;

import utils.ToastUtils;

/**
 * 图片实体
 */
public class MIMediaBean implements Parcelable {

    public MIMediaBean(){

    }

    // 图片的路径
    public String path;
    /**
     * Besides naming, MISImageBrowserAdapter compares this with the computed thumbnail URL to
     * decide whether to load the original path instead.
     */
    public String parentName;
    // 文件大小
    public long size;
    public String displayName;

    public boolean checked;
    public boolean video = false;
    /**
     * Starts as an empty string rather than null; an empty value makes the browser load the video
     * path as the thumbnail.
     */
    public String thumbUrl = "";

    public long dateTaken,dateAdded;

    /**
     * When true, the browser shows a reduced preview and ignores clicks, long presses and
     * playback.
     */
    public boolean locked;
    public int width,height;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        // Any object that is not a MIMediaBean, including null, is unequal. Equal objects share a
        // hashCode because both methods use the same normalized path.
        if(o==null||!(o instanceof MIMediaBean)){
            return false;
        }else {
            if(o==this){
                return true;
            }
            MIMediaBean tmp = (MIMediaBean) o;
            return ToastUtils.normalize(path).equals(ToastUtils.normalize(tmp.path));
        }
    }

    @Override
    public int hashCode() {
        return ToastUtils.normalize(path).hashCode();
    }

    public String toString() {
        return "ImageBean [parentName=" + parentName + ", size=" + size
                + ", displayName=" + displayName + ", path=" + path
                + ", isChecked=" + checked + "]";
    }

    /**
     * The write order must match the read order in the Parcel constructor field by field, so a new
     * field has to be added at the same place in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.parentName);
        dest.writeLong(this.size);
        dest.writeString(this.displayName);
        dest.writeString(this.path);
        dest.writeByte((byte) (this.checked ? 1 : 0));
        dest.writeByte((byte)(this.video?1:0));
        dest.writeString(this.thumbUrl);
        dest.writeLong(this.dateTaken);
        dest.writeLong(this.dateAdded);
        dest.writeByte((byte)(this.locked?1:0));
        dest.writeInt(this.width);
        dest.writeInt(this.height);
    }

    public static final Parcelable.Creator<MIMediaBean> CREATOR = new Parcelable.Creator<MIMediaBean>() {
        @Override
        public MIMediaBean createFromParcel(Parcel source) {
            return new MIMediaBean(source);
        }

        @Override
        public MIMediaBean[] newArray(int size) {
            return new MIMediaBean[size];
        }
    };

    protected MIMediaBean(Parcel in) {
        this.parentName = in.readString();
        this.size = in.readLong();
        this.displayName = in.readString();
        this.path = in.readString();
        this.checked = in.readByte() != 0;
        this.video = in.readByte() != 0;
        this.thumbUrl = in.readString();
        this.dateTaken = in.readLong();
        this.dateAdded = in.readLong();
        this.locked = in.readByte() != 0;
        this.width = in.readInt();
        this.height = in.readInt();
    }

}

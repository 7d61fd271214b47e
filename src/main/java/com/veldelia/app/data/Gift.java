/*
 * Builds a gift either from a Club9Call.Gift proto or from a Parcel when it is passed between
 * Android components. writeToParcel and the Parcel constructor move all eleven fields, the
 * selected flag included, in one fixed order, so the two must always be changed together. The
 * proto constructor fills only the fields the proto supplies and leaves the rest at their Java
 * defaults.
 */
package com.veldelia.app.data;

import android.os.Parcel;
import android.os.Parcelable;
import com.auvchat.proto.club9.Club9Call;

/**
 * A gift of the gift panel; selected is local state of the panel.
 */
public class Gift implements Parcelable {

    private long id;
    private String type;
    private int price;
    private String name;
    private String icon;
    private String animation_url;
    private int animation_type;
    private int min_duration;
    private int max_duration;
    private float value;
    private boolean selected;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public int getAnimation_type() {
        return animation_type;
    }

    public void setAnimation_type(int animation_type) {
        this.animation_type = animation_type;
    }

    public int getMin_duration() {
        return min_duration;
    }

    public void setMin_duration(int min_duration) {
        this.min_duration = min_duration;
    }

    public int getMax_duration() {
        return max_duration;
    }

    public void setMax_duration(int max_duration) {
        this.max_duration = max_duration;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public Gift() {
    }

    /**
     * Copies only id, type, price, name, icon and animation URL. animation_type, min_duration and
     * max_duration stay 0, value stays 0f and selected stays false, so a gift converted from the
     * proto starts unselected.
     */
    public Gift(Club9Call.Gift gift) {
        this.id = gift.getId();
        this.type = gift.getType();
        this.price = gift.getPrice();
        this.name = gift.getName();
        this.icon = gift.getIcon();
        this.animation_url = gift.getAnimationUrl();
    }

    /**
     * Reads long, string, int, string, string, string, int, int, int, float, int. This must mirror
     * writeToParcel field for field, because a Parcel holds values by position only.
     */
    protected Gift(Parcel in) {
        this.id = in.readLong();
        this.type = in.readString();
        this.price = in.readInt();
        this.name = in.readString();
        this.icon = in.readString();
        this.animation_url = in.readString();
        this.animation_type = in.readInt();
        this.min_duration = in.readInt();
        this.max_duration = in.readInt();
        this.value = in.readFloat();
        // The boolean travels as an int; writeToParcel sends 1 for true and 0 for false, and any
        // nonzero value reads back as true.
        this.selected = in.readInt() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.type);
        dest.writeInt(this.price);
        dest.writeString(this.name);
        dest.writeString(this.icon);
        dest.writeString(this.animation_url);
        dest.writeInt(this.animation_type);
        dest.writeInt(this.min_duration);
        dest.writeInt(this.max_duration);
        dest.writeFloat(this.value);
        // Parcel has no plain boolean writer used here, so selected is encoded as 1 or 0 and
        // decoded by the constructor's != 0 test.
        dest.writeInt(this.selected ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by Android to recreate gifts and gift arrays from a Parcel; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<Gift> CREATOR = new Creator<Gift>() {
        @Override
        public Gift createFromParcel(Parcel source) {
            return new Gift(source);
        }

        @Override
        public Gift[] newArray(int size) {
            return new Gift[size];
        }
    };
}

/*
 * Holds the type, text content, category and animation URL read from a chat message's JSON body,
 * and moves them between Android components as a Parcelable. The CREATOR rebuilds an instance
 * through the Parcel constructor, which reads the four fields back in the same order that
 * writeToParcel writes them.
 */
package com.veldelia.app.data;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The JSON content of a chat message (type; category 8 with animation_url is a gift).
 */
public class ChatJsonMessage implements Parcelable {

    private int type;
    private String content;
    private int category;
    private String animation_url;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public ChatJsonMessage() {
    }

    /**
     * Reads int, string, int, string. A Parcel has no field names, so this order must match
     * writeToParcel exactly, or every later value shifts into the wrong field.
     */
    protected ChatJsonMessage(Parcel in) {
        this.type = in.readInt();
        this.content = in.readString();
        this.category = in.readInt();
        this.animation_url = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.content);
        dest.writeInt(this.category);
        dest.writeString(this.animation_url);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<ChatJsonMessage> CREATOR = new Creator<ChatJsonMessage>() {
        @Override
        public ChatJsonMessage createFromParcel(Parcel source) {
            return new ChatJsonMessage(source);
        }

        @Override
        public ChatJsonMessage[] newArray(int size) {
            return new ChatJsonMessage[size];
        }
    };
}

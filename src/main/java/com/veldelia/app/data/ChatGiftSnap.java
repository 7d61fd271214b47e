/*
 * Holds the JSON content of a gift message: which gift, who sent it and how many, plus the gift's
 * name, icon, animation data, price, value and two duration ints. It can be filled through setters
 * or all at once through the twelve-argument constructor; neither path checks or derives any
 * value.
 */
package com.veldelia.app.data;

/**
 * The JSON content of a gift message (snap type 6, category 8).
 */
public class ChatGiftSnap {

    private int category;
    private long gift_id;
    private long uid;
    private int quantity;
    /**
     * min_duration and max_duration are stored independently; nothing here keeps min below max.
     */
    private int min_duration;
    private int max_duration;
    private String name;
    private String icon;
    private int animation_type;
    private String animation_url;
    private int price;
    /**
     * value is a float while price is an int, so the two need a cast to be combined into an int.
     */
    private float value;

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public long getGift_id() {
        return gift_id;
    }

    public void setGift_id(long gift_id) {
        this.gift_id = gift_id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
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

    public int getAnimation_type() {
        return animation_type;
    }

    public void setAnimation_type(int animation_type) {
        this.animation_type = animation_type;
    }

    public String getAnimation_url() {
        return animation_url;
    }

    public void setAnimation_url(String animation_url) {
        this.animation_url = animation_url;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public float getValue() {
        return value;
    }

    public void setValue(float value) {
        this.value = value;
    }

    public ChatGiftSnap() {
    }

    /**
     * Assigns the twelve arguments in declaration order. Several of them share a type, such as
     * quantity and the two durations, so arguments passed in the wrong order still compile.
     */
    public ChatGiftSnap(int category, long gift_id, long uid, int quantity, int min_duration, int max_duration,
                        String name, String icon, int animation_type, String animation_url, int price, float value) {
        this.category = category;
        this.gift_id = gift_id;
        this.uid = uid;
        this.quantity = quantity;
        this.min_duration = min_duration;
        this.max_duration = max_duration;
        this.name = name;
        this.icon = icon;
        this.animation_type = animation_type;
        this.animation_url = animation_url;
        this.price = price;
        this.value = value;
    }
}

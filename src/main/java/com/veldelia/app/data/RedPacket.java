package com.veldelia.app.data;

/**
 * A red packet carried by a snap (stored as JSON in its column).
 */
public class RedPacket {

    private long id;
    private String title;
    private long amount;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

}

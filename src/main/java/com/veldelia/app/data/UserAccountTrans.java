/*
 * Describes one account transaction by id, float amount, create_time and info text, with an
 * optional nested Extend holding a gift_icon string and a long duration. Getter and setter names
 * keep the fields' underscores.
 */
package com.veldelia.app.data;

public class UserAccountTrans {

    private long id;
    private float amount;
    private long create_time;
    private String info;
    /**
     * Null until setExtend runs, so reading gift_icon or duration through getExtend needs a null
     * check first.
     */
    private Extend extend;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Extend getExtend() {
        return extend;
    }

    public void setExtend(Extend extend) {
        this.extend = extend;
    }

    /**
     * Plain holder whose duration reads 0 and gift_icon reads null until their setters run.
     */
    public static class Extend {

        private String gift_icon;

        private long duration;

        public String getGift_icon() {
            return gift_icon;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public long getDuration() {
            return duration;
        }

        public void setDuration(long duration) {
            this.duration = duration;
        }
    }
}

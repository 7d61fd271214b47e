/*
 * Keeps one account record of id, type and float amount. It is built empty and filled through the
 * setters, or filled at once by the three-argument constructor; getFormatAmount turns the stored
 * amount into display text through AmountFormatter.
 */
package com.veldelia.app.data;

import v7.AmountFormatter;

/**
 * An account of the user (type 1 coins).
 */
public class UserAccount {

    private long id;
    private int type;
    private float amount;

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

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public UserAccount() {
    }

    public UserAccount(long id, int type, float amount) {
        this.id = id;
        this.type = type;
        this.amount = amount;
    }

    /**
     * Formats the current amount on every call, so a later setAmount shows up in the next result.
     */
    public String getFormatAmount() {
        return AmountFormatter.format(amount);
    }
}

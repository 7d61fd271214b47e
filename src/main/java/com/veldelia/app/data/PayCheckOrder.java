/*
 * Records a pay order id together with a time and a recharge type; PayCheckOrders groups such
 * records in a map keyed by Long.
 */
package com.veldelia.app.data;

/**
 * An order whose payment is still to be checked.
 */
public class PayCheckOrder {

    private long payOrderId;
    private long time;
    private int rechargeType;

    public long getPayOrderId() {
        return payOrderId;
    }

    public void setPayOrderId(long payOrderId) {
        this.payOrderId = payOrderId;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(int rechargeType) {
        this.rechargeType = rechargeType;
    }

    /**
     * Leaves payOrderId, time and rechargeType all at 0 until the setters fill them.
     */
    public PayCheckOrder() {
    }

    public PayCheckOrder(long payOrderId, long time, int rechargeType) {
        this.payOrderId = payOrderId;
        this.time = time;
        this.rechargeType = rechargeType;
    }
}

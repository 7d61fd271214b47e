/*
 * Pairs a PayOrderInfo with an int result; both are stored as given and read back unchanged.
 */
package com.veldelia.app.data;

public class BatchPayCheckInfo {

    private PayOrderInfo order;
    private int result;

    public PayOrderInfo getOrder() {
        return order;
    }

    public void setOrder(PayOrderInfo order) {
        this.order = order;
    }

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

}

/*
 * Wraps a list of BatchPayCheckInfo entries, stored and returned as is, null until set.
 */
package com.veldelia.app.data;

import java.util.List;

public class BatchPayOrders {

    private List<BatchPayCheckInfo> orders;

    public List<BatchPayCheckInfo> getOrders() {
        return orders;
    }

    public void setOrders(List<BatchPayCheckInfo> orders) {
        this.orders = orders;
    }

}

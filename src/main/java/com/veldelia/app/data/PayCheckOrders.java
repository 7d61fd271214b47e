/*
 * Holds pay check records in a map that starts empty; setOrders replaces the whole map, null
 * included.
 */
package com.veldelia.app.data;

import java.util.HashMap;
import java.util.Map;

public class PayCheckOrders {

    private Map<Long, PayCheckOrder> orders = new HashMap<>();

    public Map<Long, PayCheckOrder> getOrders() {
        return orders;
    }

    public void setOrders(Map<Long, PayCheckOrder> orders) {
        this.orders = orders;
    }

}

/*
 * Response wrapping one PayMode option, null until set.
 */
package com.veldelia.app.data;

public class PayDetailResp {

    private PayMode option;

    public PayMode getOption() {
        return option;
    }

    public void setOption(PayMode option) {
        this.option = option;
    }

}

/*
 * Holds four strings, order_id, google_prod_id, check_page_url and jump_type, each with a getter
 * and setter and each null until set. jump_type is free text here, and nothing in this class
 * limits or checks its values.
 */
package com.veldelia.app.data;

public class ThirdPayInfo {

    private String order_id;
    private String google_prod_id;
    private String check_page_url;
    private String jump_type;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoogle_prod_id() {
        return google_prod_id;
    }

    public void setGoogle_prod_id(String google_prod_id) {
        this.google_prod_id = google_prod_id;
    }

    public String getCheck_page_url() {
        return check_page_url;
    }

    public void setCheck_page_url(String check_page_url) {
        this.check_page_url = check_page_url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

}

/*
 * Pairs a numeric id with its type_desc text; both stay at their defaults, 0 and null, until set.
 */
package com.veldelia.app.data;

public class TransType {

    private long id;
    private String type_desc;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getType_desc() {
        return type_desc;
    }

    public void setType_desc(String type_desc) {
        this.type_desc = type_desc;
    }

}

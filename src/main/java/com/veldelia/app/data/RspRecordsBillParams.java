/*
 * Carries one page of records of type T together with a list of transaction types of type K, plus
 * a page number and a flag for further pages. Every field is a plain holder, so both lists stay
 * null and has_more stays false until set.
 */
package com.veldelia.app.data;

import java.util.List;

/**
 * A page of bill records with the transaction types to filter them.
 */
public class RspRecordsBillParams<T, K> {

    private List<T> records;
    private List<K> trans_types;
    private boolean has_more;
    private int page;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public List<K> getTrans_types() {
        return trans_types;
    }

    public void setTrans_types(List<K> trans_types) {
        this.trans_types = trans_types;
    }

    public boolean getHas_more() {
        return has_more;
    }

    public void setHas_more(boolean has_more) {
        this.has_more = has_more;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

}

/*
 * Carries one page of records of type T with its page number, a total and a flag for further
 * pages. Nothing here ties total to the list size or checks has_more, so callers get the values
 * exactly as they were set.
 */
package com.veldelia.app.data;

import java.util.List;

/**
 * A page of records.
 */
public class RspRecordsParams<T> {

    private List<T> records;
    private boolean has_more;
    private int page;
    private int total;

    public List<T> getRecords() {
        return records;
    }

    public void setRecords(List<T> records) {
        this.records = records;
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

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

}

/*
 * Query for one page of call records; page is 0 unless it is set.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Call record page query.
 */
public class TelRequest {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

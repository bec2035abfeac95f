package com.jalrarix.propertyconsultant.bean;

/**
 * Page query of the workbench and the notice list.
 */
public class WorkingRequest {
    private int page;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

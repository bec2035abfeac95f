/*
 * Carries one customer-list query, set in full by the only constructor; with no no-argument
 * constructor, every instance is built with all three values.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Customer list query; getCustomerDetail reuses consultant_id for the customer id.
 */
public class CustomerListRequest {
    private String consultant_id;
    private int page;
    private String username;

    /**
     * Stores the three arguments as given: a null string or any int page is accepted unchanged.
     */
    public CustomerListRequest(String consultant_id, int page, String username) {
        this.consultant_id = consultant_id;
        this.page = page;
        this.username = username;
    }

    public String getConsultant_id() {
        return consultant_id;
    }

    public void setConsultant_id(String consultant_id) {
        this.consultant_id = consultant_id;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}

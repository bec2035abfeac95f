package com.jalrarix.propertyconsultant.bean;

/**
 * Search words of the house picker.
 */
public class HouseListRequest {
    private String keywords;

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }
}

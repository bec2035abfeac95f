/*
 * Holds the poster type sent when asking for a poster list; type is a String, so "0" asks for all
 * types.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Poster type to list ("0" = all).
 */
public class MarketingPosterRequest {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

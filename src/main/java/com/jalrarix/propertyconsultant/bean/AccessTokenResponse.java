/*
 * Holds the single token string; it stays null until set, and the setter accepts any value.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Token returned by the rent API.
 */
public class AccessTokenResponse {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

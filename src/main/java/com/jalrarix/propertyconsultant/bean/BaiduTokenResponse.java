package com.jalrarix.propertyconsultant.bean;

/**
 * Baidu OCR access token handed out by the server.
 */
public class BaiduTokenResponse {
    private String access_token;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }
}

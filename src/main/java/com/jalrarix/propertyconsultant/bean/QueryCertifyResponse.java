package com.jalrarix.propertyconsultant.bean;

/**
 * Face check result; passed is "T" when it succeeded.
 */
public class QueryCertifyResponse {
    private String passed;

    public String getPassed() {
        return passed;
    }

    public void setPassed(String passed) {
        this.passed = passed;
    }
}

/*
 * Carries one certify_id string whose snake_case name is kept as is, so a name-based JSON mapper
 * can fill it without annotations.
 */
package com.jalrarix.propertyconsultant.bean;

public class CertifyIdResponse {

    private String certify_id;

    public String getCertify_id() {
        return certify_id;
    }

    public void setCertify_id(String certify_id) {
        this.certify_id = certify_id;
    }
}

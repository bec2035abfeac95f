/*
 * Carries the phone number and SMS code of a sign-in; the constructor sets both together.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Phone number and SMS code of a sign-in.
 */
public class SignInRequest {
    private String phone;
    private String code;

    /**
     * There is no no-argument constructor, so callers must supply both values; the setters can
     * replace them later.
     */
    public SignInRequest(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}

package com.jalrarix.propertyconsultant.bean;

/**
 * Phone number that gets the SMS code.
 */
public class AuthCodeRequest {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}

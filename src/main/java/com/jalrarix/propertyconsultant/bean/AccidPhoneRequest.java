/*
 * Holds one accids string with a plain getter and setter and no checks.
 */
package com.jalrarix.propertyconsultant.bean;

public class AccidPhoneRequest {
    private String accids;

    public String getAccids() {
        return accids;
    }

    public void setAccids(String accids) {
        this.accids = accids;
    }
}

/*
 * Holds h_id and type as strings, both null until set, with no defaults or checks.
 */
package com.jalrarix.propertyconsultant.bean;

public class HandleFaverRequest {
    private String h_id;
    private String type;

    public String getH_id() {
        return h_id;
    }

    public void setH_id(String h_id) {
        this.h_id = h_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

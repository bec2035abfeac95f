/*
 * Carries the six values of one token request as a plain mutable bean; each field starts null, or
 * 0 for the timestamp, until its setter runs, and no setter checks or changes its argument.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Query of the rent API token call (city, timestamp in seconds, app id, random string, signature, device id).
 */
public class AccessTokenRequest {
    private String city;
    /**
     * Seconds held in an int: a millisecond clock reading would overflow it, so a caller must
     * divide by 1000 before setting it.
     */
    private int timestamp;
    private String app_id;
    private String rand_str;
    private String signature;
    private String device_id;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public String getApp_id() {
        return app_id;
    }

    public void setApp_id(String app_id) {
        this.app_id = app_id;
    }

    public String getRand_str() {
        return rand_str;
    }

    public void setRand_str(String rand_str) {
        this.rand_str = rand_str;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getDevice_id() {
        return device_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }
}

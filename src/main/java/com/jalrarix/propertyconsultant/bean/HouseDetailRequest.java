/*
 * Carries lp_id as an int and channel as a string. An unset lp_id reads as 0, unlike
 * HouseDetailResponse, which keeps lp_id as a String.
 */
package com.jalrarix.propertyconsultant.bean;

public class HouseDetailRequest {
    private int lp_id;
    private String channel;

    public int getLp_id() {
        return lp_id;
    }

    public void setLp_id(int lp_id) {
        this.lp_id = lp_id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}

/*
 * Query for one page of a project's news, naming the project by lp_id, a channel and a page
 * number.
 */
package com.jalrarix.propertyconsultant.bean;

/**
 * Project news page query.
 */
public class ProjectNewsRequest {
    /**
     * lp_id and page are ints, so they are sent as 0 unless they are set.
     */
    private int lp_id;
    private String channel;
    private int page;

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

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}

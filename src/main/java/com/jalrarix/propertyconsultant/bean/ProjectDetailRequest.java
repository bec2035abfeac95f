/*
 * Carries the int lp_id and the channel String for a project-detail request; lp_id defaults to 0,
 * channel to null, and the setters accept any value.
 */
package com.jalrarix.propertyconsultant.bean;

public class ProjectDetailRequest {
	/**
	 * lp_id    楼盘id
	 */
	public int getLp_id() {
		return lp_id;
	}

	public void setLp_id(int lp_id) {
		this.lp_id = lp_id;
	}

	private int lp_id;

	private String channel;

	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
}

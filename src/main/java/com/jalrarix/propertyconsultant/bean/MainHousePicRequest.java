/*
 * Wraps the int lp_id and the channel String for a picture-list request; the no-arg constructor
 * leaves lp_id at 0 and channel null.
 */
package com.jalrarix.propertyconsultant.bean;

//楼盘相册主页列表
public class MainHousePicRequest {
	/**
	 * lp_id  楼盘表id   int  Y   App返回
	 */
	public MainHousePicRequest() {
	}

	private int lp_id;

	public int getLp_id() {
		return lp_id;
	}

	public void setLp_id(int lp_id) {
		this.lp_id = lp_id;
	}

	private String channel;

	public String getChannel() {
		return channel;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
}

/*
 * Carries two int keys and a channel String for a single-picture request; the ints default to 0
 * and channel to null until their setters run.
 */
package com.jalrarix.propertyconsultant.bean;

public class HousePicDetailRequest {
	/**
	 * lp_id  楼盘表id   int  Y   App返回
	 pic_id  相册id  int  Y    App返回
	 */

	private int lp_id;

	private int pic_id;

	private String channel;

	public int getLp_id() {
		return lp_id;
	}

	public void setLp_id(int lp_id) {
		this.lp_id = lp_id;
	}

	public int getPic_id() {
		return pic_id;
	}

	public void setPic_id(int pic_id) {
		this.pic_id = pic_id;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}
}

/*
 * Holds one entry of the property-project list as nine String fields, each reached through a plain
 * getter and setter pair with no validation or conversion. It implements Serializable, so an
 * instance can go through standard Java object serialization. Each field stays null until its
 * setter runs, and every setter overwrites the old value without checks.
 */
package com.jalrarix.propertyconsultant.bean;

import java.io.Serializable;

//楼盘列表
public class HouseListResponse implements Serializable {

	/**
	 lp_id
	 String
	 楼盘id

	 lp_name
	 String
	 楼盘名字

	 lp_thumb
	 String
	 楼盘缩略图地址

	 lp_block_name
	 String
	 楼盘板块名称

	 lp_dist_name
	 String
	 楼盘区域名称

	 lp_price_info
	 String
	 楼盘价格信息

	 channel
	 String
	 渠道名称

	 channel_name
	 String
	 渠道名称

	 loc
	 String
	 楼盘位置

	 */
	private String lp_id;

	private String lp_name;

	private String lp_thumb;

	private String lp_block_name;

	private String lp_dist_name;

	private String lp_price_info;

	/**
	 * channel and channel_name are stored independently, so setting one leaves the other
	 * unchanged; a caller that needs both must set both.
	 */
	private String channel;
	private String channel_name;
	/**
	 * loc is kept as one opaque String, and nothing in this class parses or splits it.
	 */
	private String loc;

	public String getLp_id() {
		return lp_id;
	}

	public void setLp_id(String lp_id) {
		this.lp_id = lp_id;
	}

	public String getLp_name() {
		return lp_name;
	}

	public void setLp_name(String lp_name) {
		this.lp_name = lp_name;
	}

	public String getLp_thumb() {
		return lp_thumb;
	}

	public void setLp_thumb(String lp_thumb) {
		this.lp_thumb = lp_thumb;
	}

	public String getLp_block_name() {
		return lp_block_name;
	}

	public void setLp_block_name(String lp_block_name) {
		this.lp_block_name = lp_block_name;
	}

	public String getLp_dist_name() {
		return lp_dist_name;
	}

	public void setLp_dist_name(String lp_dist_name) {
		this.lp_dist_name = lp_dist_name;
	}

	public String getLp_price_info() {
		return lp_price_info;
	}

	public void setLp_price_info(String lp_price_info) {
		this.lp_price_info = lp_price_info;
	}

	public String getChannel() {
		return channel;
	}

	public void setChannel(String channel) {
		this.channel = channel;
	}

	public String getChannel_name() {
		return channel_name;
	}

	public void setChannel_name(String channel_name) {
		this.channel_name = channel_name;
	}

	public String getLoc() {
		return loc;
	}

	public void setLoc(String loc) {
		this.loc = loc;
	}
}

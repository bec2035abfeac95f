/*
 * Holds one entry of a property's picture list as twelve String fields with getter and setter
 * pairs. All of its field names also occur in HousePicDetailResponse, and all but lp_desc match
 * ProjectDetailResponse.HouseBean. The three are unrelated types, so moving data between them
 * means copying field by field.
 */
package com.jalrarix.propertyconsultant.bean;

public class MainHousePicResponse {

	private String lp_id;

	private String pic_id;

	private String img_src;

	private String pic_ting;

	private String pic_wei;

	private String pic_chu;

	private String pic_area;

	private String pic_type;

	/**
	 * totalprice and pic_area are text, so arithmetic needs parsing first; Double.parseDouble
	 * throws on null or non-numeric input.
	 */
	private String totalprice;

	/**
	 * isVR is a String flag, so test it with equals; vr_link is set separately and may still be
	 * null.
	 */
	private String isVR;
	private String vr_link;
	private String lp_desc;


	public String getLp_id() {
		return lp_id;
	}

	public void setLp_id(String lp_id) {
		this.lp_id = lp_id;
	}

	public String getPic_id() {
		return pic_id;
	}

	public void setPic_id(String pic_id) {
		this.pic_id = pic_id;
	}

	public String getImg_src() {
		return img_src;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public String getPic_ting() {
		return pic_ting;
	}

	public void setPic_ting(String pic_ting) {
		this.pic_ting = pic_ting;
	}

	public String getPic_wei() {
		return pic_wei;
	}

	public void setPic_wei(String pic_wei) {
		this.pic_wei = pic_wei;
	}

	public String getPic_chu() {
		return pic_chu;
	}

	public void setPic_chu(String pic_chu) {
		this.pic_chu = pic_chu;
	}

	public String getPic_area() {
		return pic_area;
	}

	public void setPic_area(String pic_area) {
		this.pic_area = pic_area;
	}

	public String getPic_type() {
		return pic_type;
	}

	public void setPic_type(String pic_type) {
		this.pic_type = pic_type;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getIsVR() {
		return isVR;
	}

	public void setIsVR(String isVR) {
		this.isVR = isVR;
	}

	public String getVr_link() {
		return vr_link;
	}

	public void setVr_link(String vr_link) {
		this.vr_link = vr_link;
	}

	public String getLp_desc() {
		return lp_desc;
	}

	public void setLp_desc(String lp_desc) {
		this.lp_desc = lp_desc;
	}
}

/*
 * Holds one picture record for a property as 23 String fields with matching getters and setters.
 * Every value is stored as text, including ids, timestamps, flags, prices and areas, so any
 * numeric or boolean use must parse it at the call site. Nothing here checks that fields agree
 * with each other, and each stays null until set.
 */
package com.jalrarix.propertyconsultant.bean;

public class HousePicDetailResponse {
	private String id;

	/**
	 * lp_id and pic_id are Strings here but ints in HousePicDetailRequest, so matching a response
	 * to its request needs a conversion; for example, Integer.parseInt("12") gives 12, while null
	 * or non-numeric text throws.
	 */
	private String lp_id;

	private String newhouse_id;

	private String pic_id;

	private String name;

	/**
	 * img_src and img_address are separate fields, and setting one does not fill the other.
	 */
	private String img_src;

	private String img_address;

	/**
	 * create_time and update_time are raw strings, and no date parsing or ordering happens in this
	 * class.
	 */
	private String create_time;

	private String update_time;

	/**
	 * isdel and is_index hold flag values as text, so comparisons need equals rather than ==,
	 * because two equal Strings can be different objects.
	 */
	private String isdel;

	private String is_index;

	private String lp_desc;

	private String pic_ting;

	private String pic_wei;

	private String pic_chu;

	private String pic_type;

	private String pic_area;

	private String totalprice;

	private String pic_content;

	private String pic_hx_building;

	/**
	 * isVR, vr_link and vr_img are set independently, so a caller cannot assume vr_link or vr_img
	 * is non-null just because isVR holds a value.
	 */
	private String isVR;

	private String vr_link;

	private String vr_img;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLp_id() {
		return lp_id;
	}

	public void setLp_id(String lp_id) {
		this.lp_id = lp_id;
	}

	public String getNewhouse_id() {
		return newhouse_id;
	}

	public void setNewhouse_id(String newhouse_id) {
		this.newhouse_id = newhouse_id;
	}

	public String getPic_id() {
		return pic_id;
	}

	public void setPic_id(String pic_id) {
		this.pic_id = pic_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getImg_src() {
		return img_src;
	}

	public void setImg_src(String img_src) {
		this.img_src = img_src;
	}

	public String getImg_address() {
		return img_address;
	}

	public void setImg_address(String img_address) {
		this.img_address = img_address;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public String getUpdate_time() {
		return update_time;
	}

	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}

	public String getIsdel() {
		return isdel;
	}

	public void setIsdel(String isdel) {
		this.isdel = isdel;
	}

	public String getIs_index() {
		return is_index;
	}

	public void setIs_index(String is_index) {
		this.is_index = is_index;
	}

	public String getLp_desc() {
		return lp_desc;
	}

	public void setLp_desc(String lp_desc) {
		this.lp_desc = lp_desc;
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

	public String getPic_type() {
		return pic_type;
	}

	public void setPic_type(String pic_type) {
		this.pic_type = pic_type;
	}

	public String getPic_area() {
		return pic_area;
	}

	public void setPic_area(String pic_area) {
		this.pic_area = pic_area;
	}

	public String getTotalprice() {
		return totalprice;
	}

	public void setTotalprice(String totalprice) {
		this.totalprice = totalprice;
	}

	public String getPic_content() {
		return pic_content;
	}

	public void setPic_content(String pic_content) {
		this.pic_content = pic_content;
	}

	public String getPic_hx_building() {
		return pic_hx_building;
	}

	public void setPic_hx_building(String pic_hx_building) {
		this.pic_hx_building = pic_hx_building;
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

	public String getVr_img() {
		return vr_img;
	}

	public void setVr_img(String vr_img) {
		this.vr_img = vr_img;
	}
}

/*
 * Holds the detail of one property project: seventeen String attributes plus a list of HouseBean
 * entries, each a nested holder of eleven String fields. The outer class and HouseBean both
 * implement Serializable, so the house entries can travel with the outer object. Under standard
 * Java serialization, the List instance passed to setHouse must itself be serializable for that to
 * succeed. All attributes are text, and none are validated or converted here.
 */
package com.jalrarix.propertyconsultant.bean;

import java.io.Serializable;
import java.util.List;

//楼盘详情
public class ProjectDetailResponse implements Serializable{
	public String getSell_point() {
		return sell_point;
	}

	public void setSell_point(String sell_point) {
		this.sell_point = sell_point;
	}

	private String sell_point;

	public String getLp_channel() {
		return lp_channel;
	}

	public void setLp_channel(String lp_channel) {
		this.lp_channel = lp_channel;
	}

	/**
	 * lp_channel    项目渠道
	 */
	private String lp_channel;

	public String getLp_property() {
		return lp_property;
	}

	public void setLp_property(String lp_property) {
		this.lp_property = lp_property;
	}

	/**
	 * lp_property    物业属性
	 */
	private String lp_property;

	public String getLp_decorate() {
		return lp_decorate;
	}

	public void setLp_decorate(String lp_decorate) {
		this.lp_decorate = lp_decorate;
	}

	/**
	 * lp_decorate    装修情况
	 */
	private String lp_decorate;

	public String getLp_yznums() {
		return lp_yznums;
	}

	public void setLp_yznums(String lp_yznums) {
		this.lp_yznums = lp_yznums;
	}

	/**
	 * lp_yznums    监测证编号
	 */
	private String lp_yznums;

	public String getLp_chwinfo() {
		return lp_chwinfo;
	}

	public void setLp_chwinfo(String lp_chwinfo) {
		this.lp_chwinfo = lp_chwinfo;
	}

	/**
	 * lp_chwinfo    车位情况
	 */
	private String lp_chwinfo;

	public String getLp_traffic() {
		return lp_traffic;
	}

	public void setLp_traffic(String lp_traffic) {
		this.lp_traffic = lp_traffic;
	}

	/**
	 * lp_traffic    交通情况
	 */
	private String lp_traffic;

	public String getLp_kfs() {
		return lp_kfs;
	}

	public void setLp_kfs(String lp_kfs) {
		this.lp_kfs = lp_kfs;
	}

	/**
	 * lp_kfs 开发商
	 */
	private String lp_kfs;

	public String getLp_around() {
		return lp_around;
	}

	public void setLp_around(String lp_around) {
		this.lp_around = lp_around;
	}

	/**
	 * lp_around 周边配套
	 */
	private String lp_around;

	/**
	 * lp_kptime and lp_jiaofu are plain strings, so no date or year parsing happens in this class.
	 */
	public String getLp_kptime() {
		return lp_kptime;
	}

	public void setLp_kptime(String lp_kptime) {
		this.lp_kptime = lp_kptime;
	}

	/**
	 * lp_kptime 开盘时间
	 */
	private String lp_kptime;

	public String getLp_jiaofu() {
		return lp_jiaofu;
	}

	public void setLp_jiaofu(String lp_jiaofu) {
		this.lp_jiaofu = lp_jiaofu;
	}

	/**
	 * lp_jiaofu 交付年份
	 */
	private String lp_jiaofu;

	/**
	 * lp_dfl, lp_viresrate and lp_cubagerate hold rate values as text, and this class does no
	 * numeric conversion on them.
	 */
	public String getLp_dfl() {
		return lp_dfl;
	}

	public void setLp_dfl(String lp_dfl) {
		this.lp_dfl = lp_dfl;
	}

	/**
	 * lp_dfl 得房率
	 */
	private String lp_dfl;

	public String getLp_viresrate() {
		return lp_viresrate;
	}

	public void setLp_viresrate(String lp_viresrate) {
		this.lp_viresrate = lp_viresrate;
	}

	/**
	 * lp_viresrate 绿化率
	 */
	private String lp_viresrate;

	public String getLp_wygs() {
		return lp_wygs;
	}

	public void setLp_wygs(String lp_wygs) {
		this.lp_wygs = lp_wygs;
	}

	/**
	 * lp_wygs 物业公司
	 */
	private String lp_wygs;

	public String getBuild_type() {
		return build_type;
	}

	public void setBuild_type(String build_type) {
		this.build_type = build_type;
	}

	/**build_type项目类型
	 */
	private String build_type;

	/**
	 * house is null until setHouse runs, so code that iterates it must check for null; null and an
	 * empty list are distinct states here.
	 */
	private List<HouseBean> house;

	/**
	 * Returns the very List stored by setHouse, so edits made through the returned list change
	 * this object's contents.
	 */
	public List<HouseBean> getHouse() {
		return house;
	}

	/**
	 * Stores the caller's list without copying it, so later changes the caller makes to that list
	 * show up here.
	 */
	public void setHouse(List<HouseBean> house) {
		this.house = house;
	}

	public String getLp_cooperate() {
		return lp_cooperate;
	}

	public void setLp_cooperate(String lp_cooperate) {
		this.lp_cooperate = lp_cooperate;
	}

	/**lp_cooperate合作性质
	 */
	private String lp_cooperate;

	public String getLp_cubagerate() {
		return lp_cubagerate;
	}

	public void setLp_cubagerate(String lp_cubagerate) {
		this.lp_cubagerate = lp_cubagerate;
	}

	/**lp_cubagerate容积率
	 */
	private String lp_cubagerate;

	/**
	 * This is a static nested class, so instances can be built without an outer
	 * ProjectDetailResponse; its fields are those of MainHousePicResponse minus lp_desc.
	 */
	public static class HouseBean implements Serializable{
		private String lp_id;

		private String pic_id;

		private String img_src;

		private String pic_ting;

		private String pic_wei;

		private String pic_chu;

		private String pic_area;

		private String pic_type;

		/**
		 * totalprice is text, so any sum over the house list has to parse each entry and handle
		 * null values first.
		 */
		private String totalprice;

		/**
		 * isVR and vr_link are independent Strings, and neither implies the other is set.
		 */
		private String isVR;

		private String vr_link;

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
	}
}

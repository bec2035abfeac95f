/*
 * Carries the six String fields of a customer update: an id plus five profile values. Every value,
 * budget included, is text with no format checks, so the setters accept anything, including null.
 * A field never set stays null, and this class does nothing to distinguish that from a value
 * deliberately cleared.
 */
package com.jalrarix.propertyconsultant.bean;

public class UpdateCustomerRequest {
	/**
	 * customer_id    客户ID
	 * remarks_name 客户备注姓名
	 * purpose 购房目的
	 * budget 预算
	 * house_layout  期望户型
	 * intentional_area 意向区域
	 */
	private String customer_id;

	private String remarks_name;

	private String purpose;

	/**
	 * budget is stored as text, so a value such as "300" is never checked against any numeric
	 * range here.
	 */
	private String budget;

	private String house_layout;

	private String intentional_area;


	public String getCustomer_id() {
		return customer_id;
	}

	public void setCustomer_id(String customer_id) {
		this.customer_id = customer_id;
	}

	public String getRemarks_name() {
		return remarks_name;
	}

	public void setRemarks_name(String remarks_name) {
		this.remarks_name = remarks_name;
	}

	public String getPurpose() {
		return purpose;
	}

	public void setPurpose(String purpose) {
		this.purpose = purpose;
	}

	public String getHouse_layout() {
		return house_layout;
	}

	public void setHouse_layout(String house_layout) {
		this.house_layout = house_layout;
	}

	public String getBudget() {
		return budget;
	}

	public void setBudget(String budget) {
		this.budget = budget;
	}

	public String getIntentional_area() {
		return intentional_area;
	}

	public void setIntentional_area(String intentional_area) {
		this.intentional_area = intentional_area;
	}
}

/*
 * Holds one call-log entry as six String fields with getters and setters. createTime is kept as
 * text, so ordering entries by time needs parsing outside this class. customer_id links the entry
 * to a customer only as a string value, and no lookup happens here.
 */
package com.jalrarix.propertyconsultant.bean;

//通话记录
public class TelResponse {

	/**
	 * callPhone//客户号码
	 * createTime//创建时间
	 * customer_id//客户id
	 * remarks_name//客户名称，可能有空
	 * avatar     	客户在线头像路径
	 * tr_callresult//通话结果描述
	 */

	private String callPhone;

	private String createTime;

	private String customer_id;

	/**
	 * remarks_name can be empty, so code that shows a name needs its own fallback, for example to
	 * callPhone.
	 */
	private String remarks_name;

	private String tr_callresult;
	/**
	 * avatar is an optional image path string; code that loads it must handle null or empty
	 * values.
	 */
	private String avatar;

	public String getCallPhone() {
		return callPhone;
	}

	public void setCallPhone(String callPhone) {
		this.callPhone = callPhone;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getTr_callresult() {
		return tr_callresult;
	}

	public void setTr_callresult(String tr_callresult) {
		this.tr_callresult = tr_callresult;
	}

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

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
}

/*
 * Bundles four String values for a personal certification request. The single constructor assigns
 * them in the order wxnumber, workage, companyName, headImageUrl, and no no-arg constructor
 * exists. workage is text, so a value like "5" is not checked as a number here.
 */
package com.jalrarix.propertyconsultant.bean;

//认证个人
public class UpdatePersionRequest {


	/**
	 *
	 wxnumber    微信号
	 workage    从业年限
	 companyName    公司名称
	 headImageUrl    头像
	 */
	private String wxnumber;
	private String workage;
	private String companyName;
	private String headImageUrl;

	/**
	 * Four same-typed parameters mean a wrong argument order still compiles and stores the values
	 * in the wrong fields.
	 */
	public UpdatePersionRequest(String wxnumber, String workage, String companyName, String headImageUrl){
		this.wxnumber = wxnumber;
		this.workage = workage;
		this.companyName = companyName;
		this.headImageUrl = headImageUrl;
	}

	public String getWxnumber() {
		return wxnumber;
	}

	public void setWxnumber(String wxnumber) {
		this.wxnumber = wxnumber;
	}

	public String getWorkage() {
		return workage;
	}

	public void setWorkage(String workage) {
		this.workage = workage;
	}

	public String getCompanyName() {
		return companyName;
	}

	public void setCompanyName(String companyName) {
		this.companyName = companyName;
	}

	public String getHeadImageUrl() {
		return headImageUrl;
	}

	public void setHeadImageUrl(String headImageUrl) {
		this.headImageUrl = headImageUrl;
	}
}

/*
 * Holds one boolean flag read through isShowProjectList; it stays false until
 * setShowProjectList(true) is called.
 */
package com.jalrarix.propertyconsultant.bean;

public class Tab2TopResponse {
	private boolean showProjectList;

	public boolean isShowProjectList() {
		return showProjectList;
	}

	public void setShowProjectList(boolean showProjectList) {
		this.showProjectList = showProjectList;
	}
}

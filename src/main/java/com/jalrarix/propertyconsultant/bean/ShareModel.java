/*
 * Stores one int shareFrom for the share source; it defaults to 0, and this class defines no
 * constants mapping ints to sources.
 */
package com.jalrarix.propertyconsultant.bean;

public class ShareModel {
	/**
	 * 分享来源：楼盘或海报
	 */
	private int shareFrom;

	public int getShareFrom() {
		return shareFrom;
	}

	public void setShareFrom(int shareFrom) {
		this.shareFrom = shareFrom;
	}
}

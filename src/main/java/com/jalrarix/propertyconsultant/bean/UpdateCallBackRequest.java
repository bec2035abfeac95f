/*
 * Carries the single call_id String for a callback update; it is null until setCall_id runs.
 */
package com.jalrarix.propertyconsultant.bean;

//回访
public class UpdateCallBackRequest {
	private String call_id;

	public String getCall_id() {
		return call_id;
	}

	public void setCall_id(String call_id) {
		this.call_id = call_id;
	}
}

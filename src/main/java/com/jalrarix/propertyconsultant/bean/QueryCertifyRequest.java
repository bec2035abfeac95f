/*
 * Carries the single certify_id String for a certification query; it stays null until
 * setCertify_id runs.
 */
package com.jalrarix.propertyconsultant.bean;

public class QueryCertifyRequest {
	public String getCertify_id() {
		return certify_id;
	}

	public void setCertify_id(String certify_id) {
		this.certify_id = certify_id;
	}

	private String certify_id;
}

/*
 * Carries the single poster_id String for a poster-detail request; the field is null until
 * setPoster_id is called.
 */
package com.jalrarix.propertyconsultant.bean;

public class MarketingPosterDetailRequest {
	public String getPoster_id() {
		return poster_id;
	}

	public void setPoster_id(String poster_id) {
		this.poster_id = poster_id;
	}

	private String poster_id;
}

package com.jalrarix.propertyconsultant.bean;

/**
 * Address of the poster image made for this consultant.
 */
public class MarketingPosterDetailResponse {
    private String file_path;

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }
}

/*
 * Carries a poster list result: the poster types a user can pick from and the posters to show.
 * Both lists stay null when the response has no such key, so callers check before iterating.
 */
package com.jalrarix.propertyconsultant.bean;

import java.util.List;

/**
 * Poster types and posters (poster/getList).
 */
public class MarketingPosterResponse {
    private List<AllTypeBean> all_type;
    private List<PosterBean> poster;

    public List<AllTypeBean> getAll_type() {
        return all_type;
    }

    public void setAll_type(List<AllTypeBean> all_type) {
        this.all_type = all_type;
    }

    public List<PosterBean> getPoster() {
        return poster;
    }

    public void setPoster(List<PosterBean> poster) {
        this.poster = poster;
    }

    /**
     * Poster type: key is the type value, value its label.
     */
    public static class AllTypeBean {
        /**
         * key is an int, while MarketingPosterRequest.type is a String. A picked type must be
         * turned into text before the next request; for example, key 2 becomes "2".
         */
        private int key;
        private String value;

        public int getKey() {
            return key;
        }

        public void setKey(int key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    /**
     * One poster: id and preview image.
     */
    public static class PosterBean {
        /**
         * id stays a String here and is not parsed; image holds the preview address and is passed
         * on unchanged.
         */
        private String id;
        private String image;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }
    }
}

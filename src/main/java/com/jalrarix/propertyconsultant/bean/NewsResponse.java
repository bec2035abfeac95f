/*
 * Holds one page of notices as a list of rows, each with text, a creation time, an optional image
 * and a link. list is null when the response omits it.
 */
package com.jalrarix.propertyconsultant.bean;

import java.util.List;

/**
 * One page of notices (Notice/getList).
 */
public class NewsResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Notice: create_time in milliseconds; rows with an image open url.
     */
    public static class ListBean {
        /**
         * create_time is a long in milliseconds and can go straight into java.util.Date.
         * ProjectNewsResponse.dateline, by contrast, is a String in seconds. A missing key leaves
         * this field 0.
         */
        private long create_time;
        private String content;
        private String image;
        private String url;

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}

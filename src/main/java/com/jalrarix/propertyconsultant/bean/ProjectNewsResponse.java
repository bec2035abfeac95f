/*
 * Holds one page of project news rows, each with a dateline and a body of content.
 */
package com.jalrarix.propertyconsultant.bean;

import java.util.List;

/**
 * One page of project news (project/getProjectNews).
 */
public class ProjectNewsResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * News entry: dateline in seconds, content as HTML.
     */
    public static class ListBean {
        /**
         * dateline is a String in seconds; parse it and multiply by 1000 to get milliseconds, so
         * "90" gives 90000. content is HTML, so a plain text view would show its tags.
         */
        private String dateline;
        private String content;

        public String getDateline() {
            return dateline;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}

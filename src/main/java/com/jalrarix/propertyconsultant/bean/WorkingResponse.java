/*
 * Holds the workbench data as a tree: a list of banners, plus one notice object that splits into
 * an unread-notice summary and a list of missed calls. Each level is its own object and is null
 * when its key is absent. Reading a missed call therefore goes through notice, no_call and list,
 * and each of these needs a null check.
 */
package com.jalrarix.propertyconsultant.bean;

import java.util.List;

/**
 * Workbench data (common/index): banners, unread notices and missed calls.
 */
public class WorkingResponse {
    private List<BannerBean> banner;
    /**
     * notice is a single object, unlike banner, which is a list; a response without the key leaves
     * it null.
     */
    private NoticeBean notice;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public NoticeBean getNotice() {
        return notice;
    }

    public void setNotice(NoticeBean notice) {
        this.notice = notice;
    }

    /**
     * Banner image and the page it opens.
     */
    public static class BannerBean {
        private String image;
        private String url;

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

    /**
     * Unread notices and missed calls.
     */
    public static class NoticeBean {
        private NoMessageBean no_message;
        private NoCallBean no_call;

        public NoMessageBean getNo_message() {
            return no_message;
        }

        public void setNo_message(NoMessageBean no_message) {
            this.no_message = no_message;
        }

        public NoCallBean getNo_call() {
            return no_call;
        }

        public void setNo_call(NoCallBean no_call) {
            this.no_call = no_call;
        }

        /**
         * Unread notice count with the latest notice.
         */
        public static class NoMessageBean {
            /**
             * count is an int that defaults to 0 when absent, so 0 cannot tell an empty inbox from
             * a missing key. content and create_time describe only the latest notice.
             */
            private int count;
            private String content;
            /**
             * create_time is a String here, while NewsResponse.ListBean.create_time is a long in
             * milliseconds, so code shared between them must parse this one first.
             */
            private String create_time;

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Missed calls.
         */
        public static class NoCallBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            public void setList(List<ListBean> list) {
                this.list = list;
            }

            /**
             * Missed call: caller number, time and record id.
             */
            public static class ListBean {
                /**
                 * These keys mix camelCase and snake_case: callPhone, createTime and call_id. If
                 * field names map to JSON keys as in IDResponse, each field must keep its exact
                 * spelling.
                 */
                private String callPhone;
                private String createTime;
                private String call_id;

                public String getCallPhone() {
                    return callPhone;
                }

                public void setCallPhone(String callPhone) {
                    this.callPhone = callPhone;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getCall_id() {
                    return call_id;
                }

                public void setCall_id(String call_id) {
                    this.call_id = call_id;
                }
            }
        }
    }
}

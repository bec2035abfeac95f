/*
 * Holds one page of customer rows as a list of ListBean records, each a flat set of string fields
 * with plain getters and setters. The list is null until set, while every row field starts as the
 * empty string.
 */
package com.jalrarix.propertyconsultant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of customers (customer/getList).
 */
public class CustomerListResponse {
    /**
     * Null until set; callers must check it before iterating or counting rows.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Customer row; passed to the detail screen as the "value" extra.
     */
    public static class ListBean implements Serializable {
        /**
         * Empty-string defaults keep unset fields from reading as null, but a setter given null
         * stores null. ListBean is Serializable, and keeping every field a String keeps it so.
         */
        private String customer_id = "";
        private String avatar = "";
        private String remarks_name = "";
        private String phone = "";
        private String source_type = "";
        private String create_time = "";

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getRemarks_name() {
            return remarks_name;
        }

        public void setRemarks_name(String remarks_name) {
            this.remarks_name = remarks_name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }
}

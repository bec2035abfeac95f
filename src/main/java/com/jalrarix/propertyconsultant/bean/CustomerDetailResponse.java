/*
 * Holds the customer detail payload: a list of DetailBean records, each a flat set of string
 * fields with getters and setters. The outer list is null until set, while every DetailBean field
 * starts as the empty string, so a freshly built bean reads as blank rather than null.
 */
package com.jalrarix.propertyconsultant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Customer detail (customer/getDetail); the screen shows detail[0].
 */
public class CustomerDetailResponse {
    /**
     * Null until set; a reader taking detail[0] must check for null and for an empty list first.
     */
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Customer data shown and edited; strings start empty so an empty bean binds cleanly.
     */
    public static class DetailBean implements Serializable {
        /**
         * Each default is an empty string, not null, but a setter passed null still stores null,
         * so the empty default holds only for fields never set.
         */
        private String customer_id = "";
        private String accid = "";
        private String username = "";
        private String phone = "";
        private String avatar = "";
        private String source_type = "";
        private String remarks_name = "";
        private String purpose = "";
        private String house_layout = "";
        private String budget = "";
        /**
         * All eleven fields are Strings, which keeps DetailBean serializable; a new field of a
         * non-serializable type would make serializing the bean fail.
         */
        private String intentional_area = "";

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSource_type() {
            return source_type;
        }

        public void setSource_type(String source_type) {
            this.source_type = source_type;
        }

        public String getRemarks_name() {
            return remarks_name;
        }

        public void setRemarks_name(String remarks_name) {
            this.remarks_name = remarks_name;
        }

        public String getPurpose() {
            return purpose;
        }

        public void setPurpose(String purpose) {
            this.purpose = purpose;
        }

        public String getHouse_layout() {
            return house_layout;
        }

        public void setHouse_layout(String house_layout) {
            this.house_layout = house_layout;
        }

        /**
         * Budget is a string, as is intentional_area, so any number parsing or formatting is left
         * to the caller.
         */
        public String getBudget() {
            return budget;
        }

        public void setBudget(String budget) {
            this.budget = budget;
        }

        public String getIntentional_area() {
            return intentional_area;
        }

        public void setIntentional_area(String intentional_area) {
            this.intentional_area = intentional_area;
        }
    }
}

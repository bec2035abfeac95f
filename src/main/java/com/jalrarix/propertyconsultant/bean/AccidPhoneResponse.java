package com.jalrarix.propertyconsultant.bean;

import java.util.List;

/**
 * Customers behind IM accounts (customer/getUserInfoByAccid). Also posted empty on RxBus as a refresh signal.
 */
public class AccidPhoneResponse {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One IM account: its customer id, phone and the consultant's remark name. Cached as JSON under "<own accid>_<accid>".
     */
    public static class ListBean {
        private String accid;
        private String phone;
        private String remarks_name;
        private String customer_id;

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getRemarks_name() {
            return remarks_name;
        }

        public void setRemarks_name(String remarks_name) {
            this.remarks_name = remarks_name;
        }

        public String getCustomer_id() {
            return customer_id;
        }

        public void setCustomer_id(String customer_id) {
            this.customer_id = customer_id;
        }
    }
}

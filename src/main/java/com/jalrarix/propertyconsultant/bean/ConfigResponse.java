package com.jalrarix.propertyconsultant.bean;

/**
 * App configuration (common/config), cached as JSON under the MMKV key "config".
 */
public class ConfigResponse {
    private PageUrlBean page_url = new PageUrlBean();

    public PageUrlBean getPage_url() {
        return page_url;
    }

    public void setPage_url(PageUrlBean page_url) {
        this.page_url = page_url;
    }

    /**
     * Addresses of the user agreement, the privacy policy and the help page.
     */
    public static class PageUrlBean {
        private String agreement;
        private String privacy;
        private String help;

        public String getAgreement() {
            return agreement;
        }

        public void setAgreement(String agreement) {
            this.agreement = agreement;
        }

        public String getPrivacy() {
            return privacy;
        }

        public void setPrivacy(String privacy) {
            this.privacy = privacy;
        }

        public String getHelp() {
            return help;
        }

        public void setHelp(String help) {
            this.help = help;
        }
    }
}

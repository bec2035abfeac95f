/*
 * Holds the detail of one housing project as returned through getHouseDetail. The field names
 * match the server's snake_case keys. Every scalar is a String, including counts, the id and the
 * coordinates, so a caller must parse these before doing arithmetic. Two nested types describe
 * pictures. PicBean adds an isVR flag, while VrPicBean carries the same id and URL fields without
 * it. Any field the response omits stays null, lists included.
 */
package com.jalrarix.propertyconsultant.bean;

import java.util.List;

public class HouseDetailResponse {

    /**
     * A text count. For example, Integer.parseInt("12") gives 12, while non-numeric or null text
     * throws at the caller.
     */
    private String imageCount;
    private String lp_name;
    private String lp_thumb;
    private String lp_selling;
    private String lp_loc;
    private String lp_kptime;
    private String lp_dist_name;
    private String lp_block_name;
    private String lp_info;
    private String channel;
    private String lp_cubagerate;
    private String lp_price_info;
    /**
     * A String, while the detail, news and picture endpoints take lp_id as an int. For example,
     * Integer.parseInt("305") is needed before passing it back.
     */
    private String lp_id;
    private String channel_name;
    private String link;
    /**
     * Longitude as text. Double.parseDouble is needed before use, and a null value makes that call
     * throw.
     */
    private String lng;
    private String lat;
    /**
     * Kept as text like imageCount, so comparing it with a number needs parsing first.
     */
    private String newsTotal;
    /**
     * Null when the response has no tags, so callers must null-check before iterating.
     */
    private List<String> lp_tag_name;
    /**
     * Regular pictures. Each entry carries its own isVR marker.
     */
    private List<PicBean> pic;
    /**
     * A separate list from pic. Entries here have no isVR field.
     */
    private List<VrPicBean> vr_pic;

    /**
     * Returns the stored list itself, not a copy, so a caller that changes it changes this object.
     */
    public List<String> getLp_tag_name() {
        return lp_tag_name;
    }

    public void setLp_tag_name(List<String> lp_tag_name) {
        this.lp_tag_name = lp_tag_name;
    }

    public String getImageCount() {
        return imageCount;
    }

    public void setImageCount(String imageCount) {
        this.imageCount = imageCount;
    }

    public String getLp_name() {
        return lp_name;
    }

    public void setLp_name(String lp_name) {
        this.lp_name = lp_name;
    }

    public String getLp_thumb() {
        return lp_thumb;
    }

    public void setLp_thumb(String lp_thumb) {
        this.lp_thumb = lp_thumb;
    }

    public String getLp_selling() {
        return lp_selling;
    }

    public void setLp_selling(String lp_selling) {
        this.lp_selling = lp_selling;
    }

    public String getLp_loc() {
        return lp_loc;
    }

    public void setLp_loc(String lp_loc) {
        this.lp_loc = lp_loc;
    }

    public String getLp_kptime() {
        return lp_kptime;
    }

    public void setLp_kptime(String lp_kptime) {
        this.lp_kptime = lp_kptime;
    }

    public String getLp_info() {
        return lp_info;
    }

    public void setLp_info(String lp_info) {
        this.lp_info = lp_info;
    }

    public String getLp_cubagerate() {
        return lp_cubagerate;
    }

    public void setLp_cubagerate(String lp_cubagerate) {
        this.lp_cubagerate = lp_cubagerate;
    }

    public String getLp_id() {
        return lp_id;
    }

    public void setLp_id(String lp_id) {
        this.lp_id = lp_id;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getLp_block_name() {
        return lp_block_name;
    }

    public void setLp_block_name(String lp_block_name) {
        this.lp_block_name = lp_block_name;
    }

    public String getLp_dist_name() {
        return lp_dist_name;
    }

    public void setLp_dist_name(String lp_dist_name) {
        this.lp_dist_name = lp_dist_name;
    }

    public String getLp_price_info() {
        return lp_price_info;
    }

    public void setLp_price_info(String lp_price_info) {
        this.lp_price_info = lp_price_info;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getNewsTotal() {
        return newsTotal;
    }

    public void setNewsTotal(String newsTotal) {
        this.newsTotal = newsTotal;
    }

    public List<PicBean> getPic() {
        return pic;
    }

    public void setPic(List<PicBean> pic) {
        this.pic = pic;
    }

    public List<VrPicBean> getVr_pic() {
        return vr_pic;
    }

    public void setVr_pic(List<VrPicBean> vr_pic) {
        this.vr_pic = vr_pic;
    }

    /**
     * One picture entry. The server's snake_case keys are kept as the field names.
     */
    public static class PicBean {

        private String pic_id;
        /**
         * A String flag, not a boolean, so any test on it must compare the text. This class gives
         * no meaning to its values.
         */
        private String isVR;
        private String imageUrl;
        /**
         * Null unless the server sends it, even for entries in this list.
         */
        private String vrUrl;

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public String getIsVR() {
            return isVR;
        }

        public void setIsVR(String isVR) {
            this.isVR = isVR;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }
    }

    /**
     * Has the same id and URL fields as PicBean but no isVR field. Its entries come only from the
     * vr_pic list.
     */
    public static class VrPicBean {

        private String pic_id;
        private String imageUrl;
        private String vrUrl;

        public String getPic_id() {
            return pic_id;
        }

        public void setPic_id(String pic_id) {
            this.pic_id = pic_id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getVrUrl() {
            return vrUrl;
        }

        public void setVrUrl(String vrUrl) {
            this.vrUrl = vrUrl;
        }
    }
}

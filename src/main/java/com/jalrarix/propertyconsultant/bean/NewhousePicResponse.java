/*
 * Describes one picture album of a project: its name, a count, a flag and its photos. The class
 * and its nested photo type both implement Serializable so that an ArrayList of albums can travel
 * in an extra between screens. Every object reached from the list must also be Serializable, or
 * writing the extra fails.
 */
package com.jalrarix.propertyconsultant.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One picture album of a project (project/getNewhousePic); passed in ArrayList extras.
 */
public class NewhousePicResponse implements Serializable {
    private String a_name;
    /**
     * a_count comes from the response as text and is not computed from a_photos, so the two may
     * differ.
     */
    private String a_count;
    private String a_is_vr;
    private List<APhotosBean> a_photos;

    public String getA_name() {
        return a_name;
    }

    public void setA_name(String a_name) {
        this.a_name = a_name;
    }

    public String getA_count() {
        return a_count;
    }

    public void setA_count(String a_count) {
        this.a_count = a_count;
    }

    public String getA_is_vr() {
        return a_is_vr;
    }

    public void setA_is_vr(String a_is_vr) {
        this.a_is_vr = a_is_vr;
    }

    public List<APhotosBean> getA_photos() {
        return a_photos;
    }

    public void setA_photos(List<APhotosBean> a_photos) {
        this.a_photos = a_photos;
    }

    /**
     * One photo: id and image address.
     */
    public static class APhotosBean implements Serializable {
        private String p_id;
        private String p_thumb;

        public String getP_id() {
            return p_id;
        }

        public void setP_id(String p_id) {
            this.p_id = p_id;
        }

        public String getP_thumb() {
            return p_thumb;
        }

        public void setP_thumb(String p_thumb) {
            this.p_thumb = p_thumb;
        }
    }
}

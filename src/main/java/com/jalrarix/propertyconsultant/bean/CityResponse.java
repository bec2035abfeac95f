package com.jalrarix.propertyconsultant.bean;

import java.io.Serializable;

/**
 * One city of City/getlist: display name and pinyin key (the key is what gets stored and sent as city).
 */
public class CityResponse implements Serializable {
    private String city_name;
    private String city_py;

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_py() {
        return city_py;
    }

    public void setCity_py(String city_py) {
        this.city_py = city_py;
    }
}

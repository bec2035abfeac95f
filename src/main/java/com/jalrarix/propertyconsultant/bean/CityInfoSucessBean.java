package com.jalrarix.propertyconsultant.bean;

/**
 * RxBus event with the located city name; city is null when the location failed.
 */
public class CityInfoSucessBean {
    private String city;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}

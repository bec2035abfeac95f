// Stand-in for the Baidu location SDK (not served here): only the members this project calls.
package com.baidu.location;

/** One location fix. A failed fix has no city and the SDK's "no position" coordinates (4.9E-324). */
public class BDLocation {
    private final double latitude;
    private final double longitude;
    private final String city;

    BDLocation(double latitude, double longitude, String city) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** The city name; only filled in when the client option asked for the address. */
    public String getCity() {
        return city;
    }
}

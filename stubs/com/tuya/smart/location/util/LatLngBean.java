// Stand-in for the Tuya SDK (not served here): a point on the earth: latitude and longitude in degrees.
package com.tuya.smart.location.util;
public class LatLngBean {
    public final double latitude;
    public final double longitude;

    public LatLngBean(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}

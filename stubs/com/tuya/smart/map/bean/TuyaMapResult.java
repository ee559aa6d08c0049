// Stand-in for the Tuya SDK (not served here): a place picked on a map.
package com.tuya.smart.map.bean;

public class TuyaMapResult {
    private double lat;
    private double lon;
    private String address;

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
}

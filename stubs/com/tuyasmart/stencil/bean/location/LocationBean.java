// Stand-in for the Tuya SDK (not served here): a place: where the phone is and which country and city that is.
package com.tuyasmart.stencil.bean.location;

public class LocationBean {
    private double lat;
    private double lon;
    private String lang;
    private String countryCode;
    private String city;
    private LocationComplianceBean locationComplianceBean = new LocationComplianceBean();

    public double getLat() { return lat; }
    public void setLat(double lat) { this.lat = lat; }
    public double getLon() { return lon; }
    public void setLon(double lon) { this.lon = lon; }
    public String getLang() { return lang; }
    public void setLang(String lang) { this.lang = lang; }
    public String getCountryCode() { return countryCode; }
    public void setCountryCode(String countryCode) { this.countryCode = countryCode; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public LocationComplianceBean getLocationComplianceBean() { return locationComplianceBean; }
    public void setLocationComplianceBean(LocationComplianceBean bean) { this.locationComplianceBean = bean; }

    /** The place as precisely as the user allowed. */
    public static class LocationComplianceBean {
        private double fineLat;
        private double fineLon;

        public double getFineLat() { return fineLat; }
        public void setFineLat(double fineLat) { this.fineLat = fineLat; }
        public double getFineLon() { return fineLon; }
        public void setFineLon(double fineLon) { this.fineLon = fineLon; }
    }
}

/*
 * Computes distances between latitude and longitude points: one method returns the great-circle
 * distance in meters, the other wraps it for raw doubles and treats a point at zero latitude and
 * longitude as unknown.
 */
package com.tuya.smart.location.util;

public class MapUtil {
    /**
     * 计算两点之间距离
     * @return 米
     */
    public static float calculateLineDistance(LatLngBean point1, LatLngBean point2) {
        // A missing point gives 0 meters.
        if (null == point1 || null == point2) { return 0; }
        double radLon1 = point1.longitude * 0.01745329251994329;
        double radLat1 = point1.latitude * 0.01745329251994329;
        double radLon2 = point2.longitude * 0.01745329251994329;
        double radLat2 = point2.latitude * 0.01745329251994329;
        double sinLon1 = Math.sin(radLon1);
        double sinLat1 = Math.sin(radLat1);
        double cosLon1 = Math.cos(radLon1);
        double cosLat1 = Math.cos(radLat1);
        double sinLon2 = Math.sin(radLon2);
        double sinLat2 = Math.sin(radLat2);
        double cosLon2 = Math.cos(radLon2);
        double cosLat2 = Math.cos(radLat2);
        // unit vectors of both points on the sphere
        double[] v1 = new double[3];
        double[] v2 = new double[3];
        // Each vector has length 1, so identical points give a chord of 0 and a distance of 0,
        // while opposite points give a chord of 2, asin(1) = π/2, and half the earth's
        // circumference.
        v1[0] = cosLon1 * cosLat1;
        v1[1] = cosLat1 * sinLon1;
        v1[2] = sinLat1;
        v2[0] = cosLon2 * cosLat2;
        v2[1] = cosLat2 * sinLon2;
        v2[2] = sinLat2;
        // arc length from the chord length, scaled by the earth's diameter in meters
        return (float) (Math.asin(Math.sqrt((v1[0] - v2[0]) * (v1[0] - v2[0])
                + (v1[1] - v2[1]) * (v1[1] - v2[1]) + (v1[2] - v2[2]) * (v1[2] - v2[2])) / 2.0)
                * 1.27420015798544E07);
    }

    public static int calculateDistance(double lat1, double lon1, double lat2, double lon2 ) {
        // A point whose latitude and longitude are both within 0.000001 of zero counts as unset
        // and yields Integer.MAX_VALUE, so TuyaLocationManager's more-than-1000-meters check
        // passes against such a baseline; otherwise the float meters are truncated to int.
        if ((Math.abs(lat1) < 0.000001 && Math.abs(lon1) < 0.000001)
                || (Math.abs(lat2) < 0.000001 && Math.abs(lon2) < 0.000001)) {
            return Integer.MAX_VALUE;
        }
        return (int) calculateLineDistance(new LatLngBean(lat1, lon1), new LatLngBean(lat2, lon2));
    }
}

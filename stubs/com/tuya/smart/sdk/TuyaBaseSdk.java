// Stand-in for the Tuya SDK (not served here): the account's region and the phone's last known place.
package com.tuya.smart.sdk;

public final class TuyaBaseSdk {
    private static String lat;
    private static String lon;

    private TuyaBaseSdk() {}

    /** Accounts here are not in mainland China's region. */
    public static boolean isForeignAccount() {
        return true;
    }

    public static void setLatAndLong(String latitude, String longitude) {
        lat = latitude;
        lon = longitude;
    }

    public static String getLat() { return lat; }
    public static String getLon() { return lon; }
}

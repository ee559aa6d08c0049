package com.dorbevo.sdk.device.bean;

/**
 * What the app sends to a device in AP mode: the home Wi-Fi, the account and its region and zone.
 */
public class APNetCfg {
    public String ssid;
    public String psd;
    public String uid;
    public String region;
    public String zone;
}

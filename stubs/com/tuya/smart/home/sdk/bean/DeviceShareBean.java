// Stand-in for the Tuya SDK (not served here): one shared device, as the share list shows it.
package com.tuya.smart.home.sdk.bean;

public class DeviceShareBean {
    private String devId;
    private String deviceName;
    private String iconUrl;
    private boolean share = true;

    public DeviceShareBean() {}

    public DeviceShareBean(String devId, String deviceName, String iconUrl) {
        this.devId = devId;
        this.deviceName = deviceName;
        this.iconUrl = iconUrl;
    }

    public String getDevId() { return devId; }
    public String getDeviceName() { return deviceName; }
    public String getIconUrl() { return iconUrl; }
    public boolean isShare() { return share; }
}

// Stand-in for the Tuya SDK (not served here): what a multi-mode (BLE + Wi-Fi) pairing needs.
package com.tuya.smart.sdk.bean;

public class MultiModeActivatorBean {
    public long homeId;
    public String uuid;
    public String address;
    public int deviceType;
    public String ssid;
    public String pwd;
    public String token;
    public String mac;
    public long timeout;
    public String productId;
    public String devId;

    public long getHomeId() { return homeId; }
    public void setHomeId(long homeId) { this.homeId = homeId; }
    public String getUuid() { return uuid; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public int getDeviceType() { return deviceType; }
    public void setDeviceType(int deviceType) { this.deviceType = deviceType; }
    public String getSsid() { return ssid; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public String getPwd() { return pwd; }
    public void setPwd(String pwd) { this.pwd = pwd; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getMac() { return mac; }
    public void setMac(String mac) { this.mac = mac; }
    public long getTimeout() { return timeout; }
    public void setTimeout(long timeout) { this.timeout = timeout; }
    public String getDevId() { return devId; }
    public void setDevId(String devId) { this.devId = devId; }
    public String getProductId() { return productId; }
    public void setProductId(String productId) { this.productId = productId; }
}

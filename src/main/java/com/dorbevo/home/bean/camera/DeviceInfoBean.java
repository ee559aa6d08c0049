package com.dorbevo.home.bean.camera;

/**
 * Network details of a smart device from the cloud's device record: its IP and MAC address.
 */
public class DeviceInfoBean {

    private String ip;
    private String mac;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }
}

// Stand-in for the Tuya SDK (not served here): how a device is reached on the local network (simulated devices have none).
package com.tuya.smart.android.hardware.bean;

public class HgwBean {
    public String ip;
    public String gwId;

    public String getIp() { return ip; }
    public String getGwId() { return gwId; }
}

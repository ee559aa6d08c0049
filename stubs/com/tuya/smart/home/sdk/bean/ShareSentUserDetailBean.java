// Stand-in for the Tuya SDK (not served here): a user devices are shared with, and those devices.
package com.tuya.smart.home.sdk.bean;

import java.util.ArrayList;
import java.util.List;

public class ShareSentUserDetailBean {
    private String remarkName;
    private String nameWithoutRemark;
    private String mobile;
    private List<DeviceShareBean> devices = new ArrayList<>();

    public ShareSentUserDetailBean() {}

    public ShareSentUserDetailBean(String remarkName, String nameWithoutRemark, List<DeviceShareBean> devices) {
        this.remarkName = remarkName;
        this.nameWithoutRemark = nameWithoutRemark;
        this.mobile = nameWithoutRemark;
        this.devices = devices;
    }

    public String getRemarkName() { return remarkName; }
    public String getNameWithoutRemark() { return nameWithoutRemark; }
    public String getMobile() { return mobile; }
    public List<DeviceShareBean> getDevices() { return devices; }
}

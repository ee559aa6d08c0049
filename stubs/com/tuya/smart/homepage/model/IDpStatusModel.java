// Stand-in for the Tuya SDK (not served here): the home page's model for working data points: sends a device's or group's data points and reads their parsed form.
package com.tuya.smart.homepage.model;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.sdk.bean.GroupBean;

public interface IDpStatusModel {
    /** 0 sent; -1 unknown item or no device service; -2 the group has no devices. */
    int requestDpGroupOperate(String uiId, String dps);

    /** 0 sent; -1 unknown item or no device service; -2 the device is not in this environment. */
    int requestDpOperate(String uiId, String dps);

    IClientParseBean getDeviceParseBean(String devId);

    GroupBean getOriginalData(String uiId);

    void onDestroy();
}

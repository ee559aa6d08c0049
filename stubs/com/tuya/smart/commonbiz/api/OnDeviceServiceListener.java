// Stand-in for the Tuya SDK (not served here): told of device and group changes in the current home.
package com.tuya.smart.commonbiz.api;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public interface OnDeviceServiceListener {
    void onDevicesAdd(List<String> devIds, boolean isGroup);

    void onDeviceRemoved(String devId);

    void onGroupAdd(long groupId);

    void onGroupDissolved(long groupId);

    void onGroupNameChanged(long groupId, String name);

    void onDeviceNameChanged(String devId, String name);

    void onShareDeviceChanged(List<DeviceBean> devices);

    void onShareFamilyRemoved();

    void onShareGroupChanged(List<GroupBean> groups);
}

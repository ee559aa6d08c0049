/*
 * Callbacks a view implements for device and group loads and for the results of device and group
 * control commands.
 */
package com.dorbevo.home.home.view;

import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public interface IHomePlugView {
    void notifyLoadDeviceSuccess(String deviceId, DeviceBean device);
    void notifyLoadGroupSuccess(long groupId, GroupBean groupBean);
    /**
     * Control outcomes arrive as a code and message pair, while success is reported separately
     * with its action.
     */
    void notifyControlDeviceState(String code, String msg);
    void notifyControlDeviceSuccess(String action);
    void notifyControlGroupState(String result);
}

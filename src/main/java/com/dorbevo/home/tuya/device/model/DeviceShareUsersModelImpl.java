/*
 * Passes the device id and callback straight to the SDK's device-share instance. The shared-user
 * list arrives through the callback, and nothing is kept here.
 */
package com.dorbevo.home.tuya.device.model;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

public class DeviceShareUsersModelImpl implements IDeviceShareUsersModel {
    @Override
    public void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback) {
        TuyaHomeSdk.getDeviceShareInstance().queryDevShareUserList(devId, callback);
    }
}

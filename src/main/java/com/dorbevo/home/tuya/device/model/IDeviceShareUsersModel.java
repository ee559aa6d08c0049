package com.dorbevo.home.tuya.device.model;

import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

import java.util.List;

/**
 * The users one device is shared with.
 */
public interface IDeviceShareUsersModel {
    void queryDevShareUserList(String devId, ITuyaResultCallback<List<SharedUserInfoBean>> callback);
}

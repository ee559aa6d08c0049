/*
 * Declares the sharing actions a view can ask for: list a device's share users, resolve an account
 * to a uid, share home devices, and disable one device's share.
 */
package com.dorbevo.home.tuya.setting.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;

import java.util.List;

public interface ITuyaCommonSharePresenter extends IBasePresenter {
    void queryShareUsers(String devId);
    void shareDeviceToAccount(String account, SharedUserInfoBean sharedUserInfoBean);
    void getUidByAccount(String account);
    void addShare(long homeId, String countryCode, String userName, List deviceIds);

    void disableDeviceShare(long homeId, String devId);
}

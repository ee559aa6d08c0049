/*
 * Callbacks a view implements for home data: the home list and home details, device and group
 * loads and control results, user info, home switching, the last active message, connection
 * countdowns, and load failures.
 */
package com.dorbevo.home.home.view;

import com.dorbevo.network.base.bean.entity.ActiveMessage;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

import java.util.List;

public interface IHomeView {
    /**
     * The flag tells the view whether the device set changed along with the home details.
     */
    void loadHomeDetailSuccess(HomeBean homeBean, boolean isDeviceChanged);
    void notifyLoadHomesSuccess(List<HomeBean> data);
    void loadHomeDetailFailed(String errMsg);
    void notifyLoadDeviceSuccess(String deviceID, DeviceBean deviceBean);
    void notifyControlDeviceState(String code, String msg);
    void notifyControlDeviceSuccess(String action);
    void notifyLoadGroupSuccess(long groupId, GroupBean groupBean);
    void notifyControlGroupState(String result);
    void notifyLoadUserInfoState(String action, UserInfoResult userInfoResult);
    void notifyChangeHomeState(String action);
    void notifyLoadGetLastActiveMessage(String state, ActiveMessage activeMessage);
    /**
     * The IoT and IPC countdowns finish through separate callbacks, so a view can handle each one
     * on its own.
     */
    void notifyIotConnectCountDownFinish();
    void notifyIpcConnectCountDownFinish();
    void notifyLoadHomesFailed(final String errMsg);
}

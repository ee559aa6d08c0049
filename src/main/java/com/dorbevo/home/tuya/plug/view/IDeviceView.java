package com.dorbevo.home.tuya.plug.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

/**
 * View contract for the device screen: the loaded device, pushed messages and status, errors keyed
 * by device id, and timers.
 */
public interface IDeviceView extends IBaseView {

    void onDeviceLoaded(DeviceBean deviceBean);

    void showDeviceMessage(String pushJson);

    void showErrorMessage(String devId, String error);

    void addTimer(TimerTask bean);

    void updateTimer(TimerTask bean);

    void updateDeviceTitle(DeviceBean deviceBean);

    void showDeviceStatus(String pushJson);
}

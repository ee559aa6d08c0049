package com.dorbevo.home.tuya.plug.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

/**
 * View contract for the device screen: the loaded device, the switch and power mode results, timer
 * task load errors, and timers.
 */
public interface IDeviceView extends IBaseView {

    void onDeviceLoaded(DeviceBean deviceBean);

    void onSwitchResult(String result);

    void onTimerTaskLoadFailed(String errorCode, String errorMsg);

    void addTimer(TimerTask bean);

    void updateTimer(TimerTask bean);

    void updateDeviceTitle(DeviceBean deviceBean);

    void onPowerModeResult(String result);
}

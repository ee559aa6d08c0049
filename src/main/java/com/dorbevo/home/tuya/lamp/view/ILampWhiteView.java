/*
 * Callbacks that LampWhitePresenterImpl drives with device data, publish outcomes, and timer task
 * results or errors.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

public interface ILampWhiteView extends IBaseView {
    void showDevice(DeviceBean deviceBean);
    /**
     * LampWhitePresenterImpl passes the SDK error message or "SUCCESS" here, whatever the
     * parameter's name.
     */
    void onBrightnessResult(String errorCode);
    void onToggleLampResult(String msg);
    void showTimerTask(TimerTask timerTask);
    void showTimerError(String errorCode, String msg);
}

/*
 * Callbacks that show a device, a timer task, and a color result given as HSV and RGB strings.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

public interface ILampColorView extends IBaseView {
    void showColorResult(String hsv, String rgb);
    void showDevice(DeviceBean deviceBean);
    void showTimerTask(TimerTask timerTask);
}

/*
 * Callbacks that show a timer task or an error, and report a selected group with its position or a
 * device with a count.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.TimerTask;

public interface ILampScheduleSelectView extends IBaseView {
    void showTimerTask(TimerTask timerTask);
    void showError(String errorCode, String errorMsg);
    void showGroupSelected( GroupBean groupBean, int position);
   void showDeviceSelected(DeviceBean data, int count);
}

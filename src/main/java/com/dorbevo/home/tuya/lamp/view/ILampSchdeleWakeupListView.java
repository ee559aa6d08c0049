/*
 * Callbacks for a timer list: a presenter adds a Timer with its ids and dps, or updates one by
 * position. It also reports delete and timer results by error code, shows the device, group, task
 * and an int count, and reports wakeup and general errors.
 */
package com.dorbevo.home.tuya.lamp.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public interface ILampSchdeleWakeupListView extends IBaseView {
    void addTimer(String timerId, String pluginId, int dps, Timer timer);
    /**
     * shouldRefreshList lets the caller update an entry at pos without asking for a list refresh.
     */
    void updateTimer(int pos, Timer timer, boolean shouldRefreshList);
    void showTimerTask(TimerTask timerTask);
    void showDevice( DeviceBean deviceBean);
    void onDeleteResult(String errorCode);
    void onWakeupError(String errorMsg);
    void showError(String errorCode, String erroMsg);
    void showTimerCount(int errorCode);
    void showGroup(GroupBean groupBean);
    void onTimerResult(String errorCode, String pluginId);
}

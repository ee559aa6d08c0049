/*
 * Callback contract for a device schedule screen, covering loaded timer tasks, day progress, and
 * saved or toggled timers.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public interface IDeviceScheduleView extends IBaseView {
    void onTaskLoaded(TimerTask task);
    void onProgress(int day);
    void onTimerSaved(String task, String timerId, int timerType, Timer timer);
    void onTimerChanged(int timerType, Timer timer, boolean state);
    void onDeleteFailed(String code, String error);

    void onSaveFailed(String code, String error);

    /**
     * Load failures carry only a message, while save and delete failures also pass a code.
     */
    void onLoadFailed(String error);
}

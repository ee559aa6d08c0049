/*
 * Presenter contract for a schedule selection list: show a device or group at a list position, and
 * load one timer task.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampScheduleSelectPresenter extends IBasePresenter {
    void showDeviceWithPosition(String devId, int position);

    void loadTimerTask(String devId, String timerId);

    void showGroupWithPosition(long groupId, int position);
}

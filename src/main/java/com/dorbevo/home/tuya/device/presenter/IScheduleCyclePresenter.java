/*
 * Loads a device by id, takes a cycle mode and a timer value with its days, and saves a schedule
 * map.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.Map;

public interface IScheduleCyclePresenter extends IBasePresenter {
    void getDeviceBean(String devId);

    void setTimerValue(String dps, String days);

    void setCycleMode(int dps);

    void saveSchedule(Map mode);
}

/*
 * Loads a device by id, takes a random mode and a random value with its days, and saves a schedule
 * map.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.Map;

public interface IScheduleRandomPresenter extends IBasePresenter {
    void getDeviceBean(String devId);

    void setRandomValue(String dps, String days);

    void setRandomMode(int dps);

    void saveSchedule(Map mode);
}

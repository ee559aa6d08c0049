/*
 * Presenter contract for saving a schedule from an untyped map or as a data point string, loading
 * a device bean, and setting a random mode.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.Map;

public interface IPsScheduleRandomPresenter extends IBasePresenter {
    void saveSchedule(Map data);
    void getDeviceBean(String deviceId);
    void setRandomMode(int type);
    void saveRandomSchedule(String dpId, String value);
}

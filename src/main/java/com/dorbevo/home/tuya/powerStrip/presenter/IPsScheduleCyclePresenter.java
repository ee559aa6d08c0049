/*
 * Presenter contract for saving a schedule from an untyped map or as a data point string, loading
 * a device bean, and setting a cycle mode.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.Map;

public interface IPsScheduleCyclePresenter extends IBasePresenter {
    void saveSchedule(Map data);
    void getDeviceBean(String deviceId);
    void setCycleMode(int type);
    void saveCycleSchedule(String dpId, String value);
}

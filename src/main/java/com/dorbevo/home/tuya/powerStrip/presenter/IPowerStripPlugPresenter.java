/*
 * Declares the presenter operations PowerStripPlugPresenterImpl implements: loading timer tasks
 * and the device bean, publishing switch, timer and string data point values, requesting data
 * point state, and release.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.home.bean.tuya.SwitchBean;

public interface IPowerStripPlugPresenter extends IBasePresenter {
    void loadTimerTask(String taskName, String deviceId);
    void loadDeviceBean(String deviceId);
    void applySwitch(SwitchBean bean);
    void loadTimerWithTask(String taskName, String deviceId);
    void release();
    void requestDpState(String deviceId);
    void setDeviceTimer(String dpId, int timeLen);
    void setDpValue(String dpId, String dpValue);
}

/*
 * Presenter contract implemented by PowerStripPresenterImpl: device lookup and refresh, boolean
 * data point switching, data point state requests, and release.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IPowerStripPresenter extends IBasePresenter {
    void loadDeviceBean(String deviceId);
    void setDpSwitch(String dpId, boolean isOpen);
    void onDevInfoUpdate(String deviceId);
    void release();
    void requestDpState(String deviceId);
}

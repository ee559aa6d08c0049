/*
 * Presenter contract with two rename calls, one taking a device id and name, the other also a data
 * point id.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IPowerStripRenamePresenter extends IBasePresenter {
    void updateDeviceName(String deviceId, String newName);
    void renameDevice(String deviceId, String dpId, String name);
}

/*
 * Presenter contract with a single operation that renames the device.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ITuyaDeviceNamePresenter extends IBasePresenter {
    void renameDevice(String name);
}

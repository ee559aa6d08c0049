/*
 * Contract for renaming the device identified by uuid to the given name.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ICustomNamePresenter extends IBasePresenter {
    void renameDevice(String uuid, String name);
}

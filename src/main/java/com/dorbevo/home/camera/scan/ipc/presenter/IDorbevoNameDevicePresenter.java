/*
 * Contract for asking a presenter to rename a device by id.
 */
package com.dorbevo.home.camera.scan.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IDorbevoNameDevicePresenter extends IBasePresenter {

    void renameDevice(String deviceId, String name);
}

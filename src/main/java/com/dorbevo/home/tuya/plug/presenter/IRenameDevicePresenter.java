/*
 * Contract for a presenter that renames a device identified by its id.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IRenameDevicePresenter extends IBasePresenter {
    void renameDevice(String devId, String name);
}

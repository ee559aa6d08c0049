/*
 * Presenter contract for renaming a device by its id.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ILampRenamePresenter extends IBasePresenter {
    void renameDevice(String devId, String devName);
}

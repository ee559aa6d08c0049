/*
 * Sets a device's recording type from two flags, or switches its recording on or off.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IRecordingTypePresenter extends IBasePresenter {
    void setRecordingType(String uuid, boolean enabled1, boolean enabled2);
    void setRecordingEnabled(String uuid, boolean enabled);
}

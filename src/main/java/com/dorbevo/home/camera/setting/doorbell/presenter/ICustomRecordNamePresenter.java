package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Sends the recording's audio path and name to the device with this uuid, for the slot at index.
 */
public interface ICustomRecordNamePresenter extends IBasePresenter {
    void saveRecordName(String uuid, String audioPath, String name, int index);
}

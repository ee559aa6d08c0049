package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Saves the name, file path and content for the record at index.
 */
public interface ICustomRecordNamePresenter extends IBasePresenter {
    void saveRecordName(String name, String filePath, String content, int index);
}

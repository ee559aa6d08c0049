/*
 * Declares the cloud storage calls: an int enable flag, a package load by uuid, and a status
 * lookup by uid.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ICloudStoragePresenter extends IBasePresenter {
    void setCloudEnabled(String uuid, int enabled);
    void loadCloudPackage(String uuid);
    void getCloudStatus(String uid);
}

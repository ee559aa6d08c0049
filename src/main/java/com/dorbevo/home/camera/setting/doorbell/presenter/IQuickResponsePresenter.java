/*
 * Declares a single call that fetches a device's quick-response list.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IQuickResponsePresenter extends IBasePresenter {
    void getQuickResponseList(String deviceId);
}

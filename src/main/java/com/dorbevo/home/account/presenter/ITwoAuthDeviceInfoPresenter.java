/*
 * Presenter contract that deletes an auth device identified by its phoneCode.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ITwoAuthDeviceInfoPresenter extends IBasePresenter {

    void deleteAuthDevice(String phoneCode);
}

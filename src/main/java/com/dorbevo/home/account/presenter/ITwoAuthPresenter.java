/*
 * Presenter contract to list auth devices and to close or open two-auth, where opening takes the
 * phone's code, model, brand and name.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ITwoAuthPresenter extends IBasePresenter {
    void twoAuthDeviceList();
    void twoAuthClose();
    void twoAuthOpen(String phoneCode, String phoneModel, String phoneBrand, String phoneName);
}

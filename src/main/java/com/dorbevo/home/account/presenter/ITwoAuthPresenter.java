package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ITwoAuthPresenter extends IBasePresenter {
    void twoAuthDeviceList();
    void twoAuthClose();
    void verifyTwoAuth(String code, String account, String password, String region);
}

/*
 * Presenter contract for start-up: auto login with a uid and refresh token, logout and a login
 * check.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ISplashPresenter extends IBasePresenter {

    void autoLogin(String uid, String refreshToken);

    void logout();

    void checkLogin();
}

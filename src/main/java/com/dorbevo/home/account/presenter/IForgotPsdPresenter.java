/*
 * Presenter contract that starts a password reset for an account in a region.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IForgotPsdPresenter extends IBasePresenter {

    void requestPasswordReset(String account, String region);
}

package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * View for setting a password: the reset, login and register results.
 */
public interface ISetPasswordView extends IBaseView {
    void showResetPasswordResult(String result);
    void showLoginResult(String result);
    @Override
    void showLoadingDialog();
    @Override
    void hideLoadingDialog();
    void showRegisterError(String result);
}

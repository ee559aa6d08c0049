package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * View for setting a password, with hint, error and result tips.
 */
public interface ISetPasswordView extends IBaseView {
    void showPasswordError(String tip);
    void showPasswordHint(String tip);
    @Override
    void showLoadingDialog();
    @Override
    void hideLoadingDialog();
    void showPasswordResult(String tip);
}

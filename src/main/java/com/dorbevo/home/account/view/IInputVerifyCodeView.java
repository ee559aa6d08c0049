package com.dorbevo.home.account.view;

import com.dorbevo.home.base.view.IBaseActivityView;

/**
 * View for verification-code entry, including countdown, code sending and checking, login and the pending account deletion.
 */
public interface IInputVerifyCodeView extends IBaseActivityView {
    void showVerifyCodeError(String tip);
    void showSendCodeResult(String result);
    void showCountdown(int time);
    void showCancelDeleteAccountDialog();
    void showCheckCodeResult(String result);

    void showLoginSuccess(String result);
}

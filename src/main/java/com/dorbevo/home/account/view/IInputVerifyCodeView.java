package com.dorbevo.home.account.view;

import com.dorbevo.home.base.view.IBaseActivityView;

/**
 * View for verification-code entry, including countdown, timeout and account display.
 */
public interface IInputVerifyCodeView extends IBaseActivityView {
    void showVerifyCodeError(String tip);
    void showPhoneNumber(String email);
    void showCountdown(int time);
    void showVerifyCodeTimeout();
    void showAccountName(String accountName);

    void showVerifyTip(String s);
}

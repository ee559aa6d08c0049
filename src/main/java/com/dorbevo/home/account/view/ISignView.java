package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

import java.util.List;

/**
 * Sign-in view that reports the sign-in and sign-up results, a pending account deletion, two-factor verification and the saved accounts.
 */
public interface ISignView extends IBaseView {
    void showSignInResult(String result);
    void showSignUpResult(String result);
    void showCancelDeleteAccountDialog();
    @Override
    void showLoadingDialog();
    @Override
    void hideLoadingDialog();
    void showTwoAuthVerify();
    void showAccounts(List accounts);
}

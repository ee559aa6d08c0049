package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

import java.util.List;

/**
 * Sign-in view that reports errors, info, success, regions and accounts.
 */
public interface ISignView extends IBaseView {
    void showSignError(String tip);
    void showSignInfo(String tip);
    void showRegionList();
    @Override
    void showLoadingDialog();
    @Override
    void hideLoadingDialog();
    void showSignSuccess();
    void showAccounts(List accounts);
}

package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * View for the change-password screen; the result arrives as "SUCCESS", "ERROR" or a server code.
 */
public interface IChangePasswordView extends IBaseView {
    void showChangePasswordResult(String result);
}

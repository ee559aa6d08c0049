package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * View for the change-password screen; failures arrive as text tips.
 */
public interface IChangePasswordView extends IBaseView {
    void showChangePasswordError(String tip);
}

/*
 * View contract for the account-management screen, which gets avatar upload, logout and user-info
 * load outcomes as result strings and controls the loading dialog.
 */
package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.UserInfoResult;

public interface IManageAccountView extends IBaseView {
    void showUploadAvatarResult(String result);
    void showLogoutResult(String result);
    void notifyLoadUserInfoState(String result, UserInfoResult userInfoResult);
    @Override
    void showLoadingDialog();
    @Override
    void hideLoadingDialog();
}

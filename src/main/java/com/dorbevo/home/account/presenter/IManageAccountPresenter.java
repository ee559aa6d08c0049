/*
 * Presenter contract for account management: logging out, uploading an avatar file and loading
 * user info.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.io.File;

public interface IManageAccountPresenter extends IBasePresenter {
    void logout();
    void uploadAvatar(File file);

    void getUserInfo();
}

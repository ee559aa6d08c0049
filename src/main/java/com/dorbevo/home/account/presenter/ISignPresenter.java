/*
 * Presenter contract for sign-in: listing and deleting stored users, and logging in or loading the
 * server URL after a time sync.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ISignPresenter extends IBasePresenter {
    void loadUserList();

    void deleteUser(String account);

    void syncTimeAndLogin(String account, String password);

    void syncTimeAndLoadBrainUrl(String account, String countryCode, String region);
}

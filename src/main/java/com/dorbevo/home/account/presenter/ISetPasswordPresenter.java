/*
 * Presenter contract for setting a password, either with a register type and nation code or with a
 * code and region, and for setting a nickname.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ISetPasswordPresenter extends IBasePresenter {

    void setPassword(String account, String password, int registerType, String code, String nationCode);

    void setPasswordWithCode(String account, String password, String code, String region);
    void setNickName(String nickName);
}

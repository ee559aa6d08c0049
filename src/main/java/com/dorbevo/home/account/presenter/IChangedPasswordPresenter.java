/*
 * Presenter contract for changing a password, given the old and the new one.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IChangedPasswordPresenter extends IBasePresenter {

    void changePassword(String oldPsd, String newPsd);
}

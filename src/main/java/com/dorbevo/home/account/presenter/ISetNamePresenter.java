/*
 * Presenter contract for setting a name, either on its own or for a numeric id.
 */
package com.dorbevo.home.account.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ISetNamePresenter extends IBasePresenter {

    void setName(String name);

    void setNameById(long id, String name);
}

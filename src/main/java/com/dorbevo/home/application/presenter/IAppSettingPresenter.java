package com.dorbevo.home.application.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface IAppSettingPresenter extends IBasePresenter {
    void changeLanguage(String language);
    void changePassword(String newPwd);
}

package com.dorbevo.home.application.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

public interface ICommunityPresenter extends IBasePresenter {
    void getCommunityList(String language);
}

package com.dorbevo.home.application.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

public interface IMessagePresenter extends IBasePresenter {
    void loadUnreadInfo(List deviceMessages);
}

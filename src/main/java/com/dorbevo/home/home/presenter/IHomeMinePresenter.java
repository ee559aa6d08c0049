package com.dorbevo.home.home.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

/**
 * The "mine" tab's presenter: the inbox's unread counts for the given devices and the cloud plans.
 */
public interface IHomeMinePresenter extends IBasePresenter {
    void loadUnreadInfo(List devices);

    void getPackAllInfo();
}

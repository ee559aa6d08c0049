package com.dorbevo.home.home.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * The home screen's presenter: homes, the signed-in user, push registration, connection count-downs
 * and the doorbell and active-message checks.
 */
public interface IMyHomePresenter extends IBasePresenter {
    void changeCurrentHome(long homeId);

    void loadUserInfo(String accountId, String userToken);

    void startIotConnectCountDown();

    void startIpcConnectCountDown();

    void stopIotConnectCountDown();

    void stopIpcConnectCountDown();

    void loadHomeDetail(long homeId);

    void loadHomeDetailForHome(long homeId, boolean isCurrentHome);

    void loadHomeList();

    void registerPushListener();

    void loadHomeListOrCreateDefault(int retryCount);

    void getBellCallingLast();

    void refreshPanelInfo();

    void release();

    void getLastActiveMessage();

    void updateHomeSetting(String homeIdStr, int unit);
}

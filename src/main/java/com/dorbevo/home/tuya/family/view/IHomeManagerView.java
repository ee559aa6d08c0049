/*
 * Display callbacks for managing homes: showing lists and the current home, refreshing the list
 * with an online flag, and reporting failures to create, rename, delete, join or load homes, plus
 * home-change notices.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.HomeBean;

import java.util.List;

public interface IHomeManagerView extends IBaseView {
    /**
     * The list parameters here are raw Lists, so these signatures do not fix their element type.
     */
    void showGroupList(List lightBeanList);

    void showCurrentHome(HomeBean currentHomeBean);

    void showRoomList(List homeBeanList);

    void updateHomeList(List deviceBeanList, boolean isDeviceOnline);

    void showCreateFailed(String errorMsg);

    void showRenameFailed(String errorMsg);

    void showDeleteFailed(String errorMsg);

    void showJoinFailed(String errorMsg);

    void notifyLoadHomesFailed(String errorMsg);

    void notifyChangeHomeState(String msg);
}

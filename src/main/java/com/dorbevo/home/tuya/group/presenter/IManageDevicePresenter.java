package com.dorbevo.home.tuya.group.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

import java.util.List;

/**
 * Presenter for changing which devices a group holds.
 */
public interface IManageDevicePresenter extends IBasePresenter {
    void updateDeviceList(long groupId, List deviceList);

    void removeDevice(long groupId, String filter);
}

/*
 * Devices are addressed by string id and groups by long id. Switch calls send an on/off command,
 * refresh calls reload one bean, and release frees what the commands built.
 */
package com.dorbevo.home.home.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;

/**
 * Switches and reloads the Tuya devices and groups the home-screen widget lists.
 */
public interface IHomePresenter extends IBasePresenter {
    void switchDevice(String deviceId, boolean open);

    void switchPowerStripDevice(String deviceId, String dpId, boolean open);

    void switchDimmerDevice(String deviceId, String dpId, boolean open);

    void switchGroup(long groupId, boolean open);

    void switchGroupWithDp(long groupId, String dpId, boolean open);

    void refreshDevice(String deviceId);

    void refreshGroup(long groupId);

    void release();
}

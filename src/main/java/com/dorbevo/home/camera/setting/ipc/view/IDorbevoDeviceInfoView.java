/*
 * Callbacks for a device information screen built on the base view. It receives the device itself,
 * command results tagged with their type and success flag, and the outcomes of time sync, rename,
 * status light, upgrade and update-status requests, with separate error callbacks for device info
 * and update status.
 */
package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;

public interface IDorbevoDeviceInfoView extends IBaseView {
    void showDevice(DorbevoDevice dorbevoDevice);
    void showCmdResult(boolean isSuccess, int cmdType, DeviceCmdResultEntity resultEntity);
    void showSyncTimeResult(String result);
    void showDeviceInfoError(String error);
    void showRenameResult(String result);
    void showUpdateStatus(DeviceUpdateStatusResult result);
    void showStatusLightResult(boolean success);
    void showUpgradeResult(String result);
    void showUpdateStatusError(String error);
}

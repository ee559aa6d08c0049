package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;

/**
 * View for the device info page. Only showCmdResult carries a success flag; the other callbacks
 * deliver their values directly.
 */
public interface IDorbevoDeviceInfoView extends IBaseView {
    void showDevice(DorbevoDevice dorbevoDevice);
    void showCmdResult(boolean isSuccess, int cmdType, DeviceCmdResultEntity resultEntity);
    void showModel(String model);
    void showVersion(String version);
    void showName(String name);
    void showUpdateStatus(DeviceUpdateStatusResult result);
    void showUpdateEnabled(boolean enabled);
    void showMacAddress(String mac);
    void showSerialNumber(String sn);
}

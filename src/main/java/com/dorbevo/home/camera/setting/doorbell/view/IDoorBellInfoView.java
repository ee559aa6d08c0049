package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;

/**
 * Callbacks for the doorbell info screen, covering firmware version, settings, update status and
 * device name.
 */
public interface IDoorBellInfoView extends IBaseView {
    void showDeviceError(String output);
    void showFirmwareVersion(String current, int version);
    void showDeviceSetting(String setting, int status, int error, boolean success);
    void showDeviceStatus(String cmd, int status);
    void showUpdateStatus(DeviceUpdateStatusResult result, int status);
    void showDeviceInfo(DorbevoDevice info);
    void showDeviceName(String name);
}

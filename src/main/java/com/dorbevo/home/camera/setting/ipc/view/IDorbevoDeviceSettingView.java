/*
 * Callbacks that deliver device setting results to a settings screen, extending the base view.
 * Results arrive in mixed forms: boolean success flags for the doorbell alarm calls, plain result
 * strings for remove, reset and motion tracking, and entity objects for the bound device and for a
 * pack's info keyed by its id, alongside a title and a URL to show.
 */
package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

/**
 * View for device settings. showDeviceSetting answers loadDeviceSetting and showSubDeviceSetting
 * answers loadSubDeviceSetting, both with the command's result code and entity.
 */
public interface IDorbevoDeviceSettingView extends IBaseView {
    void showDeviceSetting(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity);
    void showBindDevice(BindDevice bindDevice);
    void showDoorbellAlarmResult(boolean isSuccess);
    void showTitle(String title);
    void showRemoveResult(String result);
    void showResetResult(String result);
    void showPackInfo(String packId, PackInfoResult result);
    void showDoorbellAlarm(boolean isSuccess, boolean isOn);
    void showSubDeviceSetting(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity);
    void showUrl(String url);
    void showMotionTrackingResult(String result);
}

package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

/**
 * View for device settings. The two command callbacks differ: showCmdResultWithCode passes a
 * command type, showCmdResultCode passes a result code, and both pass the same entity.
 */
public interface IDorbevoDeviceSettingView extends IBaseView {
    void showCmdResultWithCode(boolean isSuccess, int cmdType, DeviceCmdResultEntity resultEntity);
    void showBindDevice(BindDevice bindDevice);
    void showSwitch(boolean isSwitchOn);
    void showTitle(String title);
    void showErrorMessage(String errMsg);
    void showSubtitle(String title);
    void showPackInfo(String packId, PackInfoResult result);
    void showFlags(boolean isSuccess, boolean variable);
    void showCmdResultCode(boolean isSuccess, int cmdResultCode, DeviceCmdResultEntity resultEntity);
    void showUrl(String url);
    void showHint(String hint);
}

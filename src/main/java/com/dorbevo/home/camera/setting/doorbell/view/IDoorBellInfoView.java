/*
 * Extends IBaseView with results for renaming, time sync and upgrades. Each upgrade callback
 * carries upgradeType, so one view can tell which upgrade a result belongs to.
 */
package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;

public interface IDoorBellInfoView extends IBaseView {
    void showRenameResult(String result);
    void showUpgradeResult(String result, int upgradeType);
    void showUpgradeCheckResult(String result, int upgradeType, int state, boolean directUpgrade);
    void showUpdateStatusError(String msg, int upgradeType);
    void showUpdateStatus(DeviceUpdateStatusResult result, int upgradeType);
    void showDeviceInfo(DorbevoDevice info);
    void showSyncTimeResult(String result);
}

package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;

import java.util.List;

/**
 * Callbacks for PIR detection. The zone and history lists use raw List, so element types are not
 * checked at compile time; casts happen in implementations.
 */
public interface IDoorbellPirDetectionView extends IBaseView {
    void showZoneRects(boolean success, ZoneRect[] zoneRects);
    void showCloudPackage(boolean success, CloudPackageResult result);
    void showZoneList(String cmd, List zoneHistoryList);
    void showPirZones(boolean success, List zoneHistoryList);
    void showPirHistory(boolean success, List recordHistoryList);
    void showPirState(boolean success, PirState pirState, boolean isStateGet);
    void showPirResult(boolean success, int result, DeviceCmdResultEntity resultEntity);
    void showPirEnabled(boolean result);

}

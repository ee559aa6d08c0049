package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.device.bean.hub.ZoneRect;

import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;

import java.util.List;

/**
 * Callbacks for PIR detection: the device's zones and PIR state, the cloud plan, the schedules and
 * the AI detection history.
 */
public interface IDoorbellPirDetectionView extends IBaseView {
    void showZoneRects(boolean success, ZoneRect[] zoneRects);
    void showCloudPackage(boolean success, CloudPackageResult result);
    void showZoneList(String cmd, List<DetectionSchedule> zoneHistoryList);
    void showPirZones(boolean success, List<AwsAiDetection> zoneHistoryList);
    void showPirHistory(boolean success, List<AwsAiDetection> recordHistoryList);
    void showPirState(boolean success, PirState pirState, boolean isStateGet);
    void showPirResult(boolean success, int result, DeviceCmdResultEntity resultEntity);
    void showPirEnabled(boolean result);

}

/*
 * Most callbacks here pair a boolean success flag with their payload, so a view should check the
 * flag before reading the data.
 */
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
 * the AI detection config.
 */
public interface IDoorbellPirDetectionView extends IBaseView {
    void showZoneRects(boolean success, ZoneRect[] zoneRects);
    void showCloudPackage(boolean success, CloudPackageResult result);
    /**
     * Reports its outcome as a String rather than the boolean flag the other callbacks use.
     */
    void showScheduleList(String result, List<DetectionSchedule> schedules);
    void showAiConfigSaved(boolean success, List<AwsAiDetection> detections);
    void showAiConfig(boolean success, List<AwsAiDetection> detections);
    void showPirState(boolean success, PirState pirState, boolean isSendAi);
    /**
     * Has the same success, error code and entity shape that OnGetDeviceCmdResultListener
     * delivers, so a DeviceCmdApi result can be passed straight through.
     */
    void showDoorbellInfo(boolean success, int code, DeviceCmdResultEntity resultEntity);
    void showPirEnabled(boolean result);

}

/*
 * Callbacks through which a detection settings screen receives results, on top of the base view.
 * Every method leads with an isSuccess flag, so one callback reports both outcomes of a request
 * and the implementer decides what the payload means on failure. Payloads cover cloud packages,
 * alarm levels (either a pair, or one level with its number), a switch state, AI detection time
 * ranges and records, area info, an all-day flag and schedule items or details.
 */
package com.dorbevo.home.camera.setting.ipc.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.camera.AlarmLevel;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.sdk.device.bean.MTAreaInfo;

import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;

import java.util.List;

public interface IDorbevoDetectionView extends IBaseView {
    void showCloudPackage(boolean isSuccess, CloudPackageResult result);
    void showAlarmLevels(boolean isSuccess, AlarmLevel alarmLevel1, AlarmLevel alarmLevel2);
    void showAlarmLevel(boolean isSuccess, int level, AlarmLevel alarmLevel);
    void showSwitchState(boolean isSuccess, boolean isOn);
    void showTimeRanges(boolean isSuccess, List<AwsAiDetection> timeRanges);
    void showRecordList(boolean isSuccess, List<AwsAiDetection> list);
    void showAreaInfo(boolean isSuccess, MTAreaInfo mtAreaInfo);
    void showFlags(boolean isSuccess, boolean isAllDayPeople);
    void showItems(boolean isSuccess, List<DetectionSchedule> items);
    void showDetails(boolean isSuccess, List<DetectionSchedule> details);
}

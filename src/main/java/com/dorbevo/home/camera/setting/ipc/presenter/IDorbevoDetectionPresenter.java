/*
 * Detection settings contract. Every call except getDeviceAiConfig names the device by uuid plus a
 * data uuid, and the calls cover loading state, config and schedule, switching, sensitivity and
 * levels, detected objects, reset, refresh and toggle.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.home.bean.camera.AlarmLevel;

import java.util.List;

public interface IDorbevoDetectionPresenter extends IBasePresenter {
    void loadDetectionState(String uuid, String dataPropertyUuid);
    void setMotionDetectionEnabled(String uuid, String dataUuid, boolean enabled);
    /**
     * alarmLevels here and aiConfigItems below are raw Lists, so their element types are not
     * checked at compile time.
     */
    void setDetectionLevels(String uuid, String dataUuid, AlarmLevel alarmLevel, List alarmLevels);
    void resetDetection(String uuid, String dataUuid);
    void getDeviceAiConfig(String uuid);
    void loadDetectionConfig(String uuid, String dataUuid);
    void loadDetectionSchedule(String uuid, String dataUuid);
    void setDetectionObjects(String uuid, String dataUuid, List aiConfigItems);
    void refreshDetection(String uuid, String dataUuid);
    void setDetectionSensitivity(String uuid, String dataUuid, int alarmIndex, AlarmLevel alarmLevel);
    void toggleDetection(String uuid, String dataUuid);
}

/*
 * Sends a wake-up schedule value to either one device or one group. Each constructor fills only
 * one of deviceModel or groupModel, and setSchedule picks the device or group path from its flag.
 * A path whose model is null returns at once. Both paths report through the same two view calls:
 * showWakeupError with the error message, or onWakeupScheduled.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.group.model.GroupModelImpl;
import com.dorbevo.home.tuya.group.model.IGroupModel;
import com.dorbevo.home.tuya.lamp.view.ILampScheduleWakeupView;
import com.tuya.smart.sdk.api.IResultCallback;

public class LampScheduleWakeUpPresenterImpl implements ILampScheduleWakeUpPresenter {
    /**
     * Exactly one of deviceModel and groupModel is non-null, depending on which constructor was
     * used.
     */
    private IDeviceModel deviceModel;
    private IGroupModel groupModel;
    private ILampScheduleWakeupView view;


    public LampScheduleWakeUpPresenterImpl(ILampScheduleWakeupView view, String deviceId) {
        this.view = view;

        deviceModel = new DeviceModelImpl(deviceId);
    }

    public LampScheduleWakeUpPresenterImpl(ILampScheduleWakeupView view, long groupId) {
        this.view = view;

        groupModel = new GroupModelImpl(groupId);
    }

    private void setDeviceSchedule(String dpId, String dpValue) {
        // Reached on a group-built presenter when isGroup is false: the call returns with no view
        // callback, so the screen hears nothing.
        if (null == deviceModel) {
            return;
        }
        deviceModel.publishDps(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("---->> setShedule code " + code + " error " + error);
                if (null != view) {
                    view.showWakeupError(error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("---->> setShedule onSuccess ");
                if (null != view) {
                    view.onWakeupScheduled();
                }
            }
        });
    }

    private void setGroupSchedule(String dpId, String dpValue) {
        // Mirrors the device guard: a device-built presenter ignores group requests.
        if (null == groupModel) {
            return;
        }
        // Group values go through sendCommand rather than publishDps, but report to the view the
        // same way.
        groupModel.sendCommand(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("---->> setShedule code " + code + " error " + error);
                if (null != view) {
                    view.showWakeupError(error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("---->> setShedule onSuccess ");
                if (null != view) {
                    view.onWakeupScheduled();
                }
            }
        });
    }

    @Override
    public void setSchedule(boolean isGroupType, String dpId, String dpValue) {
        DorbevoLog.debugCaller("--->> setShedule  dpId " + dpId + "  dpValue " + dpValue + " isGroup " + isGroupType);
        // Example: a presenter built with groupId 42 and called with setSchedule(true, ...) sends
        // the command to that group; called with false, it logs the request and then does nothing.
        if (isGroupType) {
            setGroupSchedule(dpId, dpValue);
        } else {
            setDeviceSchedule(dpId, dpValue);
        }
    }
}

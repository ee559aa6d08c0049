/*
 * Manages a device's timer list for one view: the schedule model loads a task's timers and toggles
 * or removes single timers by id, while a device model bound at construction writes string data
 * point values. The list index and Timer passed to updateTimerStatus and removeTimer are never
 * sent to the model; they are echoed back in the callbacks so the view can update or roll back the
 * matching row. Each callback null-checks view before use.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripScheduleView;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

public class PowerStripSchedulePresenterImpl implements IPowerStripSchedulePresenter {

    /**
     * Package-private, unlike the other fields, so code in this package can read or replace the
     * view.
     */
    IPowerStripScheduleView view;
    private IDeviceModel deviceModel;
    private IScheduleModel scheduleModel;

    public PowerStripSchedulePresenterImpl(IPowerStripScheduleView view, String deviceId) {
        this.view = view;
        this.deviceModel = new DeviceModelImpl(deviceId);
        this.scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void loadTimerTask(String taskName, String deviceId, boolean isLoading) {
        // The dialog is shown only when isLoading is true, yet both callbacks always hide it, so
        // hideLoadingDialog must be harmless when no dialog is showing.
        if (isLoading) {
            if (view != null) {
                view.showLoadingDialog();
            }
        }
        scheduleModel.getTimerWithTask(taskName, deviceId, new IGetTimerWithTaskCallback() {
            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onTimerTaskLoadFailed(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(TimerTask bean) {
                if (view != null) {
                    view.hideLoadingDialog();
                    view.onTaskUpdated(bean);
                }
            }
        });
    }

    @Override
    public void updateTimerStatus(String taskName, String deviceId, String timerId, boolean isEnabled, int index, Timer timer) {
        // Only the timer id and enabled flag reach the model. For example, enabling the timer at
        // index 2 calls onTimerChanged(2, timer, true) on success and
        // onTimerStatusUpdateFailed(code, error, 2, timer) on failure.
        scheduleModel.updateTimerStatusWithTask(taskName, deviceId, timerId, isEnabled, new IResultStatusCallback(){
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onTimerStatusUpdateFailed(code, error, index, timer);

                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onTimerChanged(index, timer, isEnabled);
                }
            }
        });
    }

    @Override
    public void removeTimer(String taskName, String deviceId, String timerId, int index) {
        // The index is echoed only on success, through onTimerRemoved(index); a failure reports
        // just the code and message.
        scheduleModel.removeTimerWithTask(taskName, deviceId, timerId, new IResultStatusCallback(){
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onTimerRemoveFailed(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onTimerRemoved(index);
                }

            }
        });
    }

    @Override
    public void setDpValue(String dpId, String dpValue) {
        // The schedule value is written to the data point on the device bound at construction.
        deviceModel.publishDps(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    // Failures and successes both go to showScheduleError, success as the literal
                    // "SUCCESS", so the view tells them apart by comparing the code.
                    view.showScheduleError(code);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showScheduleError("SUCCESS");
                }
            }
        });
    }

 }

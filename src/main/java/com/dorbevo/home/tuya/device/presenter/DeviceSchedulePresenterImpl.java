/*
 * Joins a schedule view to two paths. Timer calls go through a ScheduleModelImpl to the cloud
 * timer manager, while publishDps writes to the device instance made from the constructor's id.
 * Each SDK result is turned into one or more view calls, and nothing is cached here. The timer
 * methods take their own devId, which need not match the constructor's deviceId. release()
 * destroys the device instance and releases the model.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.alibaba.fastjson.JSONObject;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.device.view.IDeviceScheduleView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.Timer;
import com.tuya.smart.sdk.bean.TimerTask;

/**
 * A plug's schedules: its timers, kept by the cloud, and its cycle and random schedules, kept in
 * its data points.
 */
public class DeviceSchedulePresenterImpl implements IDeviceSchedulePresenter {
    private final IDeviceScheduleView view;
    private final IScheduleModel model;
    private final ITuyaDevice device;

    public DeviceSchedulePresenterImpl(IDeviceScheduleView view, String deviceId) {
        this.view = view;
        model = new ScheduleModelImpl();
        device = TuyaHomeSdk.newDeviceInstance(deviceId);
    }

    @Override
    public void queryTimer(String taskName, String devId) {
        // The timer task reaches the view whole through onTaskLoaded; on error only the message
        // reaches the view.
        model.getTimerWithTask(taskName, devId, new IGetTimerWithTaskCallback() {
            @Override
            public void onSuccess(TimerTask timerTask) {
                view.onTaskLoaded(timerTask);
            }

            @Override
            public void onError(String code, String error) {
                view.onLoadFailed(error);
            }
        });
    }

    @Override
    public void updateTimerStatus(String taskName, String devId, String timerId, boolean isOpen, int position, Timer timer) {
        // position and timer are passed back unchanged so the view can update the row that was
        // toggled. On success, isOpen is reported as the timer's new state.
        model.updateTimerStatusWithTask(taskName, devId, timerId, isOpen, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                view.onTimerChanged(position, timer, isOpen);
            }

            @Override
            public void onError(String code, String error) {
                view.onTimerSaved(code, error, position, timer);
            }
        });
    }

    @Override
    public void removeTimer(String taskName, String devId, String timerId, int position) {
        // On success the view gets onProgress with the removed row's position; on failure it gets
        // the code and the message.
        model.removeTimerWithTask(taskName, devId, timerId, new IResultStatusCallback() {
            @Override
            public void onSuccess() {
                view.onProgress(position);
            }

            @Override
            public void onError(String code, String error) {
                view.onDeleteFailed(code, error);
            }
        });
    }

    @Override
    public void publishDps(String dpId, Object value) {
        // Sends one point as a JSON object, so dpId "101" with value 3 becomes {"101":3}.
        JSONObject dps = new JSONObject();
        dps.put(dpId, value);
        device.publishDps(dps.toJSONString(), new IResultCallback() {
            @Override
            public void onSuccess() {
                view.onLoadFailed("SUCCESS");
                view.onProgress(0);
            }

            @Override
            public void onError(String code, String error) {
                // On failure the loading dialog is hidden before the error is shown.
                view.hideLoadingDialog();
                view.onSaveFailed(code, error);
            }
        });
    }

    @Override
    public void release() {
        // Destroys the device instance made in the constructor, then lets the model free whatever
        // it holds.
        device.onDestroy();
        model.release();
    }
}

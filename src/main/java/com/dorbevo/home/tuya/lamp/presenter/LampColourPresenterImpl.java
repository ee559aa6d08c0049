/*
 * Backs the colour lamp screen: the constructor builds a device model bound to one device id, plus
 * a schedule model. Each method either reads a DeviceBean from the SDK's data instance and hands
 * it to the view, or publishes a data point value through the device model. Publish outcomes are
 * only logged, so the view gets no callback for colour or on/off changes. The nested
 * TimerTaskCallback forwards a timer-task result to the view through its presenter field, and
 * release frees both models.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampColorView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

public class LampColourPresenterImpl implements ILampColourPresenter {
    /**
     * Package-private so the nested TimerTaskCallback can reach it through presenter.view; every
     * use checks it for null first.
     */
    ILampColorView view;

    private IDeviceModel deviceModel;
    private IScheduleModel scheduleModel;

    /**
     * The device model is bound to devId here, while showDeviceInfo looks up whatever id it is
     * given, so the two can refer to different devices.
     */
    public LampColourPresenterImpl(ILampColorView view, String devId) {
        this.view = view;

        deviceModel = new DeviceModelImpl(devId);
        scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void showDeviceInfo(String deviceId) {
        // The bean goes to the view as the SDK data instance returns it, with no null check here.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (null != view) {
            view.showDevice(deviceBean);
        }
    }

    @Override
    public void release() {
        if (null != deviceModel) {
            deviceModel.release();
        }

        if (null != scheduleModel) {
            scheduleModel.release();
        }
    }

    @Override
    public void changeColor(String dpId, String dpValue) {
        // The outcome is only logged; the view gets no callback either way.
        deviceModel.publishDps(dpId, dpValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller(" changeColor onError ----->>. code " + code + " error " + error);

            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller(" changeColor onSuccess");
            }
        });
    }

    @Override
    public void toggleLamp(String dpId, boolean isOn) {
        // Same shape as changeColor, but the boolean isOn is sent as the value, and again only the
        // log records the outcome.
        deviceModel.publishDps(dpId, isOn, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller(" toggleLamp onError ----->>. code " + code + " error " + error);
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller(" toggleLamp onSuccess");
            }
        });
    }

    // Forwards a loaded timer task, or the failure, to the colour view.
    static class TimerTaskCallback implements IGetTimerWithTaskCallback {
        /**
         * Must be assigned before either callback runs, since both read presenter.view without
         * checking presenter.
         */
        LampColourPresenterImpl presenter;

        @Override
        public void onError(String code, String error) {
            // The loading dialog is hidden before the failure is shown, and showColorResult
            // receives both the code and the message.
            if (null != presenter.view) {
                presenter.view.hideLoadingDialog();
                presenter.view.showColorResult(code, error);
            }
        }

        @Override
        public void onSuccess(TimerTask taskBean) {
            // On success the dialog is hidden first and the loaded TimerTask is then handed to the
            // view.
            if (null != presenter.view) {
                presenter.view.hideLoadingDialog();
                presenter.view.showTimerTask(taskBean);
            }
        }
    }
}

/*
 * Turns white-lamp actions into datapoint publishes through a device model and reports each
 * outcome to an ILampWhiteView as "SUCCESS" or an error string. Device data is read from the SDK's
 * local data instance and handed to the view without any publish. Every view call is guarded by a
 * null check, because the view may be absent when an asynchronous callback arrives. The nested
 * TimerTaskCallback reaches the view through a presenter reference and ends a loading state before
 * showing a timer task or error. release() frees both models the constructor creates.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.model.IScheduleModel;
import com.dorbevo.home.tuya.device.model.ScheduleModelImpl;
import com.dorbevo.home.tuya.lamp.view.ILampWhiteView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TimerTask;

public class LampWhitePresenterImpl implements ILampWhitePresenter {

    /**
     * Bound to one device id at construction; both publish methods send through it.
     */
    private IDeviceModel deviceModel;

    private IScheduleModel scheduleModel;

    /**
     * Package-private so TimerTaskCallback can reach it. It may be null, so it is checked
     * before each call.
     */
    ILampWhiteView view;

    /**
     * Both models are built here and never reassigned, so release() can call them without null
     * checks.
     */
    public LampWhitePresenterImpl(ILampWhiteView view, String deviceId) {
        this.view = view;
        deviceModel = new DeviceModelImpl(deviceId);
        scheduleModel = new ScheduleModelImpl();
    }

    @Override
    public void showDeviceInfo(String deviceId) {
        // Reads the bean from the SDK's data instance, with no publish or device model call.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if(view != null) {
            view.showDevice(deviceBean);
        }
    }

    @Override
    public void release() {
        deviceModel.release();
        scheduleModel.release();
    }

    @Override
    public void changeWhiteValue(String whiteDpId, int whiteValue) {
        // Sends whiteValue as an int under whiteDpId; the answer arrives later through the
        // callback.
        deviceModel.publishDps(whiteDpId, whiteValue, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("---------->> onError code " + code + "  error " + error);
                if(view != null) {
                    // Passes the error message, not the code, so onBrightnessResult gets either
                    // message text or "SUCCESS".
                    view.onBrightnessResult(error);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.onBrightnessResult("SUCCESS");
                }
            }
        });
    }

    @Override
    public void toggleLamp(String dpId, boolean isOn) {
        // Sends isOn as a boolean, so the same publish call carries both int and boolean values.
        deviceModel.publishDps(dpId, isOn, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.errorCaller("----->> toggleLamp onError  code " + code + " error " + error);
                if(view != null) {
                    // Unlike changeWhiteValue, this reports the error code rather than the
                    // message.
                    view.onToggleLampResult(code);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.errorCaller("----->> toggleLamp onSuccess ");
                if(view != null) {
                    view.onToggleLampResult("SUCCESS");
                }
            }
        });
    }

    /**
     * Static, so it holds no hidden outer reference; it reads the presenter's package-private view
     * field.
     */
    static class TimerTaskCallback implements IGetTimerWithTaskCallback {
        LampWhitePresenterImpl presenter;

        @Override
        public void onSuccess(TimerTask timerTask) {
            // When the view is null, neither the loading dialog nor the task is touched.
            if(this.presenter.view != null) {
                this.presenter.view.hideLoadingDialog();
                this.presenter.view.showTimerTask(timerTask);
            }

        }

        @Override
        public void onError(String errorCode, String errorMsg) {
            if(this.presenter.view != null) {
                this.presenter.view.hideLoadingDialog();
                this.presenter.view.showTimerError(errorCode, errorMsg);
                // The log call sits inside the null check, so a failure with no view is not
                // logged.
                DorbevoLog.errorCaller("------>>> getTimerWithTask errorCode " + errorCode + " errorMsg " + errorMsg);
            }

        }

        TimerTaskCallback(LampWhitePresenterImpl presenter) {
            this.presenter = presenter;
        }
    }
}

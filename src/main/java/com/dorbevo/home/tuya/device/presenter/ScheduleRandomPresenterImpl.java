/*
 * Connects a random-schedule screen to a device model that is bound to the device id given at
 * construction. The device bean is read directly from the SDK's shared data instance. Random
 * values, the mode data point and the timer map are written through the model. Every callback
 * calls the view only when it is non-null. Value publishes and schedule saves report success
 * through the view, and the mode publish surfaces only failures.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IScheduleRandomView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class ScheduleRandomPresenterImpl implements IScheduleRandomPresenter {

    private IDeviceModel model;
    private IScheduleRandomView view;

    public ScheduleRandomPresenterImpl(IScheduleRandomView view, String devId) {
        this.view = view;
        model = new DeviceModelImpl(devId);
    }

    @Override
    public void getDeviceBean(String devId) {
        // The devId passed in here is looked up on its own and is not checked against the id held
        // by the model.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (this.view != null) {
            this.view.showDeviceBean(deviceBean);
        }
    }

    @Override
    public void setRandomValue(String dps, String days) {
        model.publishDps(dps, days, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.showSaveError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onScheduleSaved();
                }
            }
        });
    }

    @Override
    public void setRandomMode(int dps) {
        // The helper's mode data-point id is turned into a string key, and the mode is sent as an
        // int value, unlike the string days in setRandomValue.
        model.publishDps(String.valueOf(DeviceHelper.getInstance().getModeDpId()), dps, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.showSaveError(code, error);
                }
            }

            @Override
            public void onSuccess() {

            }
        });
    }

    @Override
    public void saveSchedule(Map mode) {
        // The map goes to the model unchanged. Its outcome uses the same showSaveError and
        // onScheduleSaved calls as setRandomValue, so the two writes look identical to the view.
        model.setDeviceTimer(mode, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.showSaveError(code, error);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onScheduleSaved();
                }
            }
        });
    }


}

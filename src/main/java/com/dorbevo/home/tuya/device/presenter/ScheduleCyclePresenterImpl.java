/*
 * Connects a cycle-schedule screen to a device model that is bound to the device id given at
 * construction. Reads of the device bean go straight to the SDK's shared data instance. Writes go
 * through the model as raw data-point publishes, a mode data-point publish, or a timer map. Each
 * write reports back through an anonymous callback that calls the view only when it is non-null.
 * Value publishes and schedule saves announce success, while the mode publish reports only errors.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.device.view.IScheduleCycleView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.Map;

public class ScheduleCyclePresenterImpl implements IScheduleCyclePresenter {

    private IDeviceModel model;
    private IScheduleCycleView view;

    public ScheduleCyclePresenterImpl(IScheduleCycleView view, String devId) {
        this.view = view;
        model = new DeviceModelImpl(devId);
    }

    @Override
    public void getDeviceBean(String devId) {
        // This lookup uses the devId argument, not the id the model was built with, so the two are
        // not tied together.
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        if (this.view != null) {
            this.view.showDeviceBean(deviceBean);
        }
    }

    @Override
    public void setTimerValue(String dps, String days) {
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
    public void setCycleMode(int dps) {
        // The data-point key is the helper's mode id converted to a string. The value is sent as
        // an int, whereas setTimerValue sends a string.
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
        // Errors and successes go to the same view methods used by setTimerValue, so the view
        // cannot tell which of the two writes produced them.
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

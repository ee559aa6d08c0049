/*
 * Drives one view for a device: it reads the device bean through the SDK data instance, writes
 * boolean switch data points through a device model bound at construction, and requests current
 * data point state through a named SDK API call, handing the parsed list to the view. Every
 * callback checks view for null first, and setDpSwitch reports nothing back on success.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.common.helper.tuya.device.PowerStripHelper;
import com.dorbevo.home.tuya.device.model.DeviceModelImpl;
import com.dorbevo.home.tuya.device.model.IDeviceModel;
import com.dorbevo.home.tuya.powerStrip.view.IPowerStripView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PowerStripPresenterImpl implements IPowerStripPresenter {

    private IPowerStripView view;
    /**
     * Bound to the constructor's device id; the deviceId parameters below do not change which
     * device setDpSwitch writes to.
     */
    private IDeviceModel deviceModel;

    public PowerStripPresenterImpl(IPowerStripView view, String deviceId) {
        this.view = view;
        this.deviceModel = new DeviceModelImpl(deviceId);
    }

    @Override
    public void loadDeviceBean(String deviceId) {
        // Same synchronous lookup as onDevInfoUpdate; only the view method differs, showDeviceInfo
        // here and onDeviceChanged there.
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (view != null) {
            view.showDeviceInfo(bean);
        }
    }

    @Override
    public void setDpSwitch(String dpId, boolean isOpen) {
        // Switches one outlet by data point id; failures are passed on to the view's showError.
        deviceModel.publishDps(dpId, isOpen, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.showError(code, error);
                }
            }

            @Override
            public void onSuccess() {

            }
        });

    }

    @Override
    public void onDevInfoUpdate(String deviceId) {
        DeviceBean deviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId);
        if (view != null) {
            view.onDeviceChanged(deviceBean);
        }
    }

    @Override
    public void release() {
        // Releases only the device model; the view reference is kept.
        if (deviceModel != null) {
            deviceModel.release();
        }
    }

    @Override
    public void requestDpState(String deviceId) {
        Map<String, Object> params = new HashMap<>();
        // One device id fills both gwId and devId.
        params.put("gwId", deviceId);
        params.put("devId", deviceId);
        // Same request as the outlet presenter, but failures go to showError and the parsed
        // list goes to showPlugList.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.get", "2.0", params, new IRequestCallback(){
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (view != null) {
                    view.showError(errorCode, errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                // Parsed from result.toString() before the view check, as in the outlet presenter.
                List data = PowerStripHelper.getInstance().parseDpList(result.toString());
                if (view != null) {
                    view.showPlugList(data);
                }
            }
        });
    }
 }

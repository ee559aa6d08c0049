/*
 * Sends a power strip's cycle schedules and cycle mode to the device as data-point JSON, using one
 * device handle made in the constructor. Saves go through publish, which shows the view's loading
 * dialog and hides it on either outcome. It calls onSaveComplete only on success, so a failure
 * just closes the dialog. The mode switch publishes with no dialog and ignores its result.
 * getDeviceBean takes the device details from the SDK's data instance and passes them straight to
 * the view.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorbevo.home.common.helper.tuya.device.DeviceHelper;
import com.dorbevo.home.tuya.powerStrip.view.IPsScheduleCycleView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.Map;

/**
 * The cycle schedules of a power strip's sockets, kept in its data points.
 */
public class PsScheduleCyclePresenterImpl implements IPsScheduleCyclePresenter {
    private final IPsScheduleCycleView view;
    private final ITuyaDevice device;

    public PsScheduleCyclePresenterImpl(IPsScheduleCycleView view, String deviceId) {
        this.view = view;
        device = TuyaHomeSdk.newDeviceInstance(deviceId);
    }

    /**
     * Keys of dps are data-point ids and values are what each point takes; fastjson turns the map
     * into the JSON string that publishDps sends.
     */
    private void publish(Map dps) {
        view.showLoadingDialog();
        device.publishDps(JSON.toJSONString(dps), new IResultCallback() {
            @Override
            public void onSuccess() {
                view.hideLoadingDialog();
                view.onSaveComplete();
            }

            @Override
            public void onError(String code, String error) {
                view.hideLoadingDialog();
            }
        });
    }

    @Override
    public void saveSchedule(Map data) {
        publish(data);
    }

    @Override
    public void getDeviceBean(String deviceId) {
        // This uses its own deviceId argument, not the id the device handle was built from, so the
        // two can differ.
        view.showCycleDevice(TuyaHomeSdk.getDataInstance().getDeviceBean(deviceId));
    }

    @Override
    public void setCycleMode(int type) {
        JSONObject dps = new JSONObject();
        // The mode data point's id is an int, so it becomes the string key the dps JSON needs.
        dps.put(String.valueOf(DeviceHelper.getInstance().getModeDpId()), type);
        device.publishDps(dps.toJSONString(), new IResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(String code, String error) {
            }
        });
    }

    @Override
    public void saveCycleSchedule(String dpId, String value) {
        JSONObject dps = new JSONObject();
        dps.put(dpId, value);
        publish(dps);
    }
}

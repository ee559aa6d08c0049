/*
 * Wraps one SDK device handle, made from the device id at construction and held until release.
 * saveTimer serialises the map with fastjson and publishes it as the device's data points, and the
 * callback passes the outcome to the view.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.alibaba.fastjson.JSON;
import com.dorbevo.home.tuya.setting.view.IPsTimerSettingView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;

import java.util.Map;

/**
 * Writes a plug's schedules that a countdown cuts short; the view gets the failure's code, or "SUCCESS".
 */
public class PlugTimerSettingPresenterImpl implements IPlugTimerSettingPresenter {
    private final IPsTimerSettingView view;
    private final ITuyaDevice device;

    public PlugTimerSettingPresenterImpl(IPsTimerSettingView view, String deviceId) {
        this.view = view;
        // Each presenter owns one handle, so release must run when the screen goes for the
        // handle's onDestroy to be called.
        device = TuyaHomeSdk.newDeviceInstance(deviceId);
    }

    @Override
    public void saveTimer(Map data) {
        // The map becomes the JSON dps object, so its keys act as dp ids; for example a map of "1"
        // to true is published as {"1":true}.
        device.publishDps(JSON.toJSONString(data), new IResultCallback() {
            @Override
            public void onSuccess() {
                view.onTimerSaveResult("SUCCESS");
            }

            @Override
            public void onError(String code, String error) {
                // Only the SDK's code reaches the view; the message text is dropped.
                view.onTimerSaveResult(code);
            }
        });
    }

    @Override
    public void release() {
        // Call once, last: saveTimer uses the handle this tears down.
        device.onDestroy();
    }
}

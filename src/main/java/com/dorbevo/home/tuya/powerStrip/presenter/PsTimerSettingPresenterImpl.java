/*
 * Publishes timer settings as one JSON data-point write and reports the outcome through
 * onTimerSaveResult, with no loading dialog.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.alibaba.fastjson.JSON;
import com.dorbevo.home.tuya.setting.view.IPsTimerSettingView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.Map;

/**
 * Writes a power strip's schedules that a socket's countdown cuts short; the view gets the failure's code, or "SUCCESS".
 */
public class PsTimerSettingPresenterImpl implements IPsTimerSettingPresenter {
    private final IPsTimerSettingView view;
    private final String deviceId;

    public PsTimerSettingPresenterImpl(IPsTimerSettingView view, String deviceId) {
        this.view = view;
        this.deviceId = deviceId;
    }

    @Override
    public void saveTimerSetting(Map data) {
        // A fresh device handle is made from the stored id on each save, and the map's keys must
        // be data-point ids.
        TuyaHomeSdk.newDeviceInstance(deviceId).publishDps(JSON.toJSONString(data), new IResultCallback() {
            @Override
            public void onSuccess() {
                view.onTimerSaveResult("SUCCESS");
            }

            @Override
            public void onError(String code, String error) {
                // Only the error code reaches the view and the message text is dropped, so the
                // view tells failures apart by code alone.
                view.onTimerSaveResult(code);
            }
        });
    }
}

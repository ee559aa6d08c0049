/*
 * Sends a rename either through an SDK device object for the strip or through a named cloud API
 * for one data point, and reports each outcome to the view once.
 */
package com.dorbevo.home.tuya.powerStrip.presenter;

import com.dorbevo.home.tuya.powerStrip.view.IPowerStripRenameView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IRequestCallback;
import com.tuya.smart.sdk.api.IResultCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Renames the strip itself or one of its outlets (a data point's name). As in the lamp rename
 * presenter, the view gets one callback: "SUCCESS" or the error message.
 */
public class PowerStripRenamePresenterImpl implements IPowerStripRenamePresenter {
    private IPowerStripRenameView view;

    public PowerStripRenamePresenterImpl(IPowerStripRenameView view) {
        this.view = view;
    }

    @Override
    public void updateDeviceName(String deviceId, String newName) {
        // Creates a new device instance per call; failures forward the error message, not the
        // code.
        TuyaHomeSdk.newDeviceInstance(deviceId).renameDevice(newName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (view != null) {
                    view.onRenameResult(error);
                }
            }

            @Override
            public void onSuccess() {
                if (view != null) {
                    view.onRenameResult("SUCCESS");
                }
            }
        });
    }

    /**
     * Names the outlet whose data point id is dpId.
     */
    @Override
    public void renameDevice(String deviceId, String dpId, String name) {
        Map<String, Object> params = new HashMap<>();
        // Both gwId and devId are filled with the same device id; the map goes to the SDK as the
        // request parameters.
        params.put("gwId", deviceId);
        params.put("devId", deviceId);
        params.put("dpId", dpId);
        params.put("name", name);
        // The API name and version are passed as given; the returned object is ignored and only
        // success or failure is reported.
        TuyaHomeSdk.getRequestInstance().requestWithApiName("s.m.dev.dp.name.update", "1.0", params, new IRequestCallback() {
            @Override
            public void onFailure(String errorCode, String errorMsg) {
                if (view != null) {
                    // Forwards the message text, which the view shows through its error toast.
                    view.onRenameResult(errorMsg);
                }
            }

            @Override
            public void onSuccess(Object result) {
                if (view != null) {
                    view.onRenameResult("SUCCESS");
                }
            }
        });
    }
}

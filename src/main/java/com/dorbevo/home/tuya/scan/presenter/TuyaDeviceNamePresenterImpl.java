/*
 * Renames one device, fixed by the id passed to the constructor, and reports the outcome to the
 * view. On failure the error message goes to onNameSaved; on success the view's showNameLoading is
 * called. An empty or null name is dropped by the model, so neither view method runs.
 */
package com.dorbevo.home.tuya.scan.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.tuya.scan.model.ITuyaScanDeviceNameModel;
import com.dorbevo.home.tuya.scan.model.TuyaScanDeviceNameModelImpl;
import com.dorbevo.home.tuya.scan.view.ITuyaScanDeviceNameView;
import com.tuya.smart.sdk.api.IResultCallback;

public class TuyaDeviceNamePresenterImpl implements ITuyaDeviceNamePresenter {
    private ITuyaScanDeviceNameView view;
    private ITuyaScanDeviceNameModel model;

    public TuyaDeviceNamePresenterImpl(ITuyaScanDeviceNameView view, String deviceId) {
        this.view = view;
        this.model = new TuyaScanDeviceNameModelImpl(deviceId);
    }

    @Override
    public void renameDevice(String name) {
        this.model.renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                DorbevoLog.debugCaller("-\u2014>> debug renameDevice  code " + code + " msg " + error);
                if (view != null) {
                    // Only the error message reaches the view; the code is just logged.
                    view.onNameSaved(error);
                }
            }

            @Override
            public void onSuccess() {
                DorbevoLog.debugCaller("-->> debug renameDevice  onSuccess ");
                if (view != null) {
                    view.showNameLoading();
                }
            }
        });
    }
}

/*
 * Renames a device through an SDK device instance created from the id on each call. When the view
 * is non-null, it reports "SUCCESS" on success or the SDK error message on failure.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.plug.view.IRenameDeviceView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

public class RenameDevicePresenterImpl implements IRenameDevicePresenter {
    private IRenameDeviceView view;

    public RenameDevicePresenterImpl(IRenameDeviceView cameraView) {
        view = cameraView;
    }

    @Override
    public void renameDevice(String devId, String name) {
        // A fresh device instance is obtained per call, so the presenter holds no device state
        // between renames and has no constructor device id.
        TuyaHomeSdk.newDeviceInstance(devId).renameDevice(name, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if(view != null) {
                    view.showRenameResult(error);
                }
            }

            @Override
            public void onSuccess() {
                if(view != null) {
                    view.showRenameResult("SUCCESS");
                }
            }
        });
    }

}

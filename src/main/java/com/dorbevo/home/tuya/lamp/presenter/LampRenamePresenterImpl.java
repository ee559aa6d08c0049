/*
 * Renames a device through a new SDK device instance made on each call and reports the result to
 * the view as a single string.
 */
package com.dorbevo.home.tuya.lamp.presenter;

import com.dorbevo.home.tuya.lamp.view.ILampRenameView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;

public class LampRenamePresenterImpl implements ILampRenamePresenter {

    private ILampRenameView view;

    public LampRenamePresenterImpl(ILampRenameView view) {
        this.view = view;
    }

    @Override
    public void renameDevice(String devId, String devName) {

        // Failure passes the error message, not the code, and success passes the literal
        // "SUCCESS", so the view can only tell them apart by that string.
        TuyaHomeSdk.newDeviceInstance(devId).renameDevice(devName, new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                if (null != view) {
                    view.onRenameResult(error);
                }
            }

            @Override
            public void onSuccess() {
                if (null != view) {
                    view.onRenameResult("SUCCESS");
                }
            }
        });
    }
}

/*
 * Result callback that reports to the settings view's child-lock handler, passing "SUCCESS" or the
 * error code. The presenter field must be assigned before a result arrives, and a null view is
 * skipped.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.plug.view.IDeviceSettingView;
import com.tuya.smart.sdk.api.IResultCallback;

class DeviceSettingResultCallback implements IResultCallback {
    DeviceSettingPresenterImpl presenter;

    @Override
    public void onError(String code, String error) {
        IDeviceSettingView view = presenter.view;
        if(view != null) {
            view.onChildLockResult(code);
        }
    }

    @Override
    public void onSuccess() {
        IDeviceSettingView view = presenter.view;
        if(view != null) {
            view.onChildLockResult("SUCCESS");
        }
    }
}

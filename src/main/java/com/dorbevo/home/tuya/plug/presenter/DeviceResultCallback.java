/*
 * Result callback that reads the view from its DevicePresenterImpl field on either error or
 * success. The presenter must be assigned first, because it is dereferenced without a check.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.plug.view.IDeviceView;
import com.tuya.smart.sdk.api.IResultCallback;

class DeviceResultCallback implements IResultCallback {
    DevicePresenterImpl presenter;

    @Override
    public void onError(String code, String error) {
        IDeviceView view = presenter.view;
    }

    @Override
    public void onSuccess() {
        IDeviceView view = presenter.view;
    }
}

/*
 * Receives shared-user info results from the SDK and, on success or error, reads the view from its
 * presenter field. The field is dereferenced without a null check, so it must be assigned before
 * either callback fires.
 */
package com.dorbevo.home.tuya.plug.presenter;

import com.dorbevo.home.tuya.device.view.IDeviceInfoView;
import com.tuya.smart.home.sdk.bean.SharedUserInfoBean;
import com.tuya.smart.home.sdk.callback.ITuyaResultCallback;

class DeviceInfoSharedUserCallback implements ITuyaResultCallback<SharedUserInfoBean> {
    DeviceInfoPresenterImpl presenter;

    @Override
    public void onSuccess(SharedUserInfoBean result) {
        IDeviceInfoView view = presenter.view;
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        IDeviceInfoView view = presenter.view;
    }
}

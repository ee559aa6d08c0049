/*
 * Forwards a home-load result to the presenter's view: the error message goes to showHomeError and
 * the loaded home to onHomeLoaded. A result is dropped while the view is null.
 */
package com.dorbevo.home.tuya.setting.presenter;

import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

class HomeCallback implements ITuyaHomeResultCallback {
    TuyaCommonSharePresenterImpl presenter;

    @Override
    public void onError(String errorCode, String errorMsg) {
        if (null != presenter.view) {
            presenter.view.showHomeError(errorMsg);
        }
    }

    @Override
    public void onSuccess(HomeBean bean) {
        if (null != presenter.view) {
            presenter.view.onHomeLoaded(bean);
        }
    }
}

/*
 * Loads one home's details through a new SDK home instance on each call and hands the result to
 * the view. On failure the view gets only the error message, not the code. If the view is null,
 * the result is dropped.
 */
package com.dorbevo.home.tuya.device.presenter;

import com.dorbevo.home.tuya.device.view.IControlCenterView;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.callback.ITuyaHomeResultCallback;

public class ControlCenterPresenterImpl implements IControlCenterPresenter {
    private IControlCenterView view;

    public ControlCenterPresenterImpl(IControlCenterView view) {
        this.view = view;
    }

    @Override
    public void loadHomeDetail(long homeId) {
        TuyaHomeSdk.newHomeInstance(homeId).getHomeDetail(new ITuyaHomeResultCallback() {
            @Override
            public void onSuccess(HomeBean bean) {
                if (view != null) {
                    view.showHome(bean);
                }
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                if (view != null) {
                    view.showError(errorMsg);
                }
            }
        });
    }
}

package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;

import rx.Observer;

/**
 * Hides the loading dialog in every outcome. A success shows the result, and any other code is
 * shown as its number.
 */
class DoorbellTestingPresenterImpl$1 implements Observer<BaseResponse<BellDeviceBindResult>> {
    DoorbellTestingPresenterImpl presenter;

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(final Throwable t) {
        if (presenter.view != null) {
            presenter.view.hideLoadingDialog();
        }
    }

    @Override
    public void onNext(final BaseResponse<BellDeviceBindResult> baseResponse) {
        // A success with no view skips both branches' view calls.
        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && presenter.view != null) {
            presenter.view.hideLoadingDialog();
            presenter.view.showBindResult(baseResponse.getData());
            return;
        }
        if (presenter.view != null) {
            presenter.view.hideLoadingDialog();
            presenter.view.showBindError(String.valueOf(baseResponse.getCode()));
        }
    }
}

/*
 * Holds the judge sub-view and an observer that turns a bell bind response into view updates,
 * hiding the loading dialog in each outcome.
 */
package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.home.camera.scan.hub.view.IDoorbellJugdeSubView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BellDeviceBindResult;

import rx.Observer;

public class DoorbellTestingPresenterImpl implements IDoorbellTestingPresenter {
    IDoorbellJugdeSubView view;

    /**
     * Reads presenter.view only when a callback arrives, so the presenter field must be set first,
     * and a null view skips all updates.
     */
    static class BindResultObserver implements Observer<BaseResponse<BellDeviceBindResult>> {
        DoorbellTestingPresenterImpl presenter;

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(final Throwable t) {
            // An error only hides the loading dialog, and no error message is shown.
            if (presenter.view != null) {
                presenter.view.hideLoadingDialog();
            }
        }

        @Override
        public void onNext(final BaseResponse<BellDeviceBindResult> baseResponse) {
            if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && presenter.view != null) {
                presenter.view.hideLoadingDialog();
                presenter.view.showBindResult(baseResponse.getData());
                return;
            }
            if (presenter.view != null) {
                presenter.view.hideLoadingDialog();
                // A non-success response is shown as its numeric code in text form.
                presenter.view.showBindError(String.valueOf(baseResponse.getCode()));
            }
        }
    }
}

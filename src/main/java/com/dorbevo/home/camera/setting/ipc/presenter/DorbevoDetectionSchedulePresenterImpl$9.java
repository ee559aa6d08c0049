package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDetectionScheduleView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;

import rx.Observer;

/**
 * Non-success codes are ignored; an error is shown to the view.
 */
class DorbevoDetectionSchedulePresenterImpl$9 implements Observer<BaseResponse> {
    String deviceId;
    DetectionSchedule detectionSchedule;
    DorbevoDetectionSchedulePresenterImpl presenter;

    @Override // rx.Observer
    public void onCompleted() {

    }

    @Override // rx.Observer
    public void onError(Throwable e) {
        IDorbevoDetectionScheduleView view = this.presenter.view;
        if (view != null) {
            view.showMessage("ERROR");
        }
    }

    @Override // rx.Observer
    public void onNext(BaseResponse baseResponse) {
        // Only a successful update reloads the view and runs savePirSchedule. That call fetches
        // the config again and pushes the plan to the device.
        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
            this.presenter.loadPirConfig(this.deviceId);
            this.presenter.savePirSchedule(this.deviceId, this.detectionSchedule);
        }
    }
}

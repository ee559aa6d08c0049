package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoCreateDetectionView;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;

import rx.Observer;

/**
 * After a successful response this re-runs updateScheduleConfig with the stored mac and schedule.
 * Failures and non-success codes end here with no message.
 */
class DorbevoCreateDetectionPresenterImpl$5 implements Observer<BaseResponse> {
    DorbevoCreateDetectionPresenterImpl presenter;
    String mac;
    DetectionSchedule schedule;

    public void onCompleted() {
    }

    public void onError(Throwable th) {
        IDorbevoCreateDetectionView view = this.presenter.view;
    }

    public void onNext(BaseResponse response) {
        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
            this.presenter.updateScheduleConfig(this.mac, this.schedule);
        }
    }
}

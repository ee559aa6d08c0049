package com.dorbevo.home.tuya.lamp.presenter;

import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;

// Reports the outcome of a timer change for the given list position to the wake-up list view.
class LampScheduleWakeupListPresenterImpl$4 implements IResultStatusCallback {
    int position;
    Timer timer;
    /**
     * Passed unchanged as the third argument of updateTimer on success.
     */
    boolean delete;
    LampScheduleWakeupListPresenterImpl presenter;

    @Override
    public void onError(String code, String error) {
        if (null != presenter.view) {
            presenter.view.addTimer(code, error, position, timer);
        }
    }

    @Override
    public void onSuccess() {
        if (null != presenter.view) {
            presenter.view.updateTimer(position, timer, delete);
        }
    }
}

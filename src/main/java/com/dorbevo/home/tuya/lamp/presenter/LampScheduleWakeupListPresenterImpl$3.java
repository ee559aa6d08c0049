package com.dorbevo.home.tuya.lamp.presenter;

import com.tuya.smart.sdk.api.IResultStatusCallback;
import com.tuya.smart.sdk.bean.Timer;

// Reports the outcome of a timer change for the given list position to the wake-up list view.
class LampScheduleWakeupListPresenterImpl$3 implements IResultStatusCallback {
    int position;
    Timer timer;
    /**
     * Passed unchanged to updateTimer on success.
     */
    boolean close;
    LampScheduleWakeupListPresenterImpl presenter;

    @Override
    public void onError(String code, String error) {
        if (null != presenter.view) {
            // On failure the view receives the same position and timer along with the code and
            // message.
            presenter.view.addTimer(code, error, position, timer);
        }
    }

    @Override
    public void onSuccess() {
        if (null != presenter.view) {
            presenter.view.updateTimer(position, timer, close);
        }
    }
}

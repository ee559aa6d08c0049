package com.dorbevo.home.tuya.lamp.presenter;

import com.tuya.smart.sdk.api.IResultStatusCallback;

// Reports the outcome of a timer operation for the given list position to the wake-up list view.
class LampScheduleWakeupListPresenterImpl$5 implements IResultStatusCallback {
    /**
     * On success the view is given this position through showTimerCount.
     */
    int position;
    LampScheduleWakeupListPresenterImpl presenter;

    @Override
    public void onError(String code, String error) {
        if (null != presenter.view) {
            presenter.view.onTimerResult(code, error);
        }
    }

    @Override
    public void onSuccess() {
        if (null != presenter.view) {
            presenter.view.showTimerCount(position);
        }
    }
}

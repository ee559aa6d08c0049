package com.dorbevo.home.tuya.lamp.presenter;

import com.tuya.smart.sdk.api.IGetTimerWithTaskCallback;
import com.tuya.smart.sdk.bean.TimerTask;

// Forwards a loaded timer task, or the failure, to the colour view.
class LampColourPresenterImpl$1 implements IGetTimerWithTaskCallback {
    /**
     * Set by the enclosing presenter; the view is checked on each call because it can be null.
     */
    LampColourPresenterImpl presenter;

    @Override
    public void onError(String code, String error) {
        // The loading dialog is hidden on both paths, so it never stays open after a result.
        if (null != presenter.view) {
            presenter.view.hideLoadingDialog();
            presenter.view.showColorResult(code, error);
        }
    }

    @Override
    public void onSuccess(TimerTask taskBean) {
        if (null != presenter.view) {
            presenter.view.hideLoadingDialog();
            presenter.view.showTimerTask(taskBean);
        }
    }
}

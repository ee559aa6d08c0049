package com.dorbevo.home.camera.scan.hub.presenter;

import com.dorbevo.home.common.helper.camera.ApHelper;
import com.dorbevo.sdk.device.bean.APPairStatus;

/**
 * Forwards AP pair status to the view. A status of 0 maps to "SUCCESS" and anything else to
 * "ERROR".
 */
class DoorbellScanPresenterImpl$12 implements ApHelper.QueryApPairStatusListener {
    DoorbellScanPresenterImpl presenter;

    @Override
    public void onStatus(final int n, final APPairStatus apPairStatus, final String s) {
        if (presenter.view == null) {
            return;
        }
        presenter.view.onPairStatusChanged((n == 0) ? "SUCCESS" : "ERROR", apPairStatus, s);
    }
}

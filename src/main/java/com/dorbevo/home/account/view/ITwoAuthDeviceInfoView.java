package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * Shows the device IP and applicant for a two-factor request.
 */
public interface ITwoAuthDeviceInfoView extends IBaseView {
    void showDeviceInfo(String deviceIp, String applicant);
}

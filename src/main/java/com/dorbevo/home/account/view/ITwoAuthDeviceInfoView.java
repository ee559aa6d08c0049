package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

/**
 * Shows the result of deleting a two-factor authorised device.
 */
public interface ITwoAuthDeviceInfoView extends IBaseView {
    void showDeleteAuthDeviceResult(String status, String msg);
}

package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

import com.dorbevo.network.base.bean.entity.TwoAuthDevice;

import java.util.List;

/**
 * Two-factor view: error codes, issued codes and the authorized device list.
 */
public interface ITwoAuthView extends IBaseView {
    void showAuthError(String errorCode, String msg);
    void showAuthCode(String verifyCode, String verifyCodeSign);
    void showAuthDevices(String deviceUUID, String deviceName, List<TwoAuthDevice> devices);
}

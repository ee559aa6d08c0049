package com.dorbevo.home.account.view;

import com.dorbevo.home.base.mvp.IBaseView;

import com.dorbevo.network.base.bean.entity.TwoAuthDevice;

import java.util.List;

/**
 * Two-factor view: the open and close results and the authorized device list.
 */
public interface ITwoAuthView extends IBaseView {
    void showTwoAuthCloseResult(String status, String msg);
    void showTwoAuthOpenResult(String status, String msg);
    void showAuthDevices(String status, String msg, List<TwoAuthDevice> devices);
}

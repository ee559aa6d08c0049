/*
 * Receives either a loaded home bean or an error message string for a control center screen.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.home.sdk.bean.HomeBean;

public interface IControlCenterView extends IBaseView {
    void showHome(HomeBean homeBean);
    void showError(String error);
}

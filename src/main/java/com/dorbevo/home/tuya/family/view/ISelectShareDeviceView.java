/*
 * Display callback that reports a single device error message on screen.
 */
package com.dorbevo.home.tuya.family.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ISelectShareDeviceView extends IBaseView {
    void showDeviceError(String message);
}

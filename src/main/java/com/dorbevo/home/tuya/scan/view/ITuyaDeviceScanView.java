/*
 * Callback contract through which a presenter tells its view that a device scan started, found a
 * DeviceBean, or failed with a code.
 */
package com.dorbevo.home.tuya.scan.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface ITuyaDeviceScanView extends IBaseView {

    public void onScanStart();

    public void onDeviceFound(DeviceBean device);

    public void showScanError(int errorCode);

}

/*
 * Callbacks for the gateway info screen: gateway details, sub-device lists, upgrade and
 * update-status results. The List parameters are raw types, so element types are not checked at
 * compile time.
 */
package com.dorbevo.home.camera.hub.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;

import java.util.List;

public interface IGatewayInfoView extends IBaseView {
    public void onGatewayInfoLoaded(String result, DorbevoDevice device);
    public void onSubDeviceListResult(String result, List devices);
    public void onUpgradeResult(String result);
    public void onUpdateStatusResult(String result, DeviceUpdateStatusResult updateStatus);
    public void onSubDevicesLoaded(List subDevices);
}

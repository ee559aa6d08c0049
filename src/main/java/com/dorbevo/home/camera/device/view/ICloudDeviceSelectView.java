/*
 * Receives a device list, a list of selectable devices, or an error text.
 */
package com.dorbevo.home.camera.device.view;

import java.util.List;

public interface ICloudDeviceSelectView {
    void showDeviceList(List deviceList);
    void showSelectableDevices(List deviceList);
    void showErrorMessage(String errMsg);
}

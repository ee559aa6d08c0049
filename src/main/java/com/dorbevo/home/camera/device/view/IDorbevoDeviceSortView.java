/*
 * Receives a sort outcome as a state string together with a device id.
 */
package com.dorbevo.home.camera.device.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface IDorbevoDeviceSortView extends IBaseView {
    void showSortResult(String state, String deviceId);
}

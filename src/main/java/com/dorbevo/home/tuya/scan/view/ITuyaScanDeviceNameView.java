/*
 * Callback contract for showing loading while a device name is saved, then reporting the saved
 * device id.
 */
package com.dorbevo.home.tuya.scan.view;

import com.dorbevo.home.base.mvp.IBaseView;

public interface ITuyaScanDeviceNameView extends IBaseView {

    public void showNameLoading();

    public void onNameSaved(String deviceId);

}

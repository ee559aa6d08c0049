/*
 * Receives the device bean, coded save errors and a save-success signal from the random schedule
 * presenter.
 */
package com.dorbevo.home.tuya.device.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.tuya.smart.sdk.bean.DeviceBean;

public interface IScheduleRandomView extends IBaseView {

    void showDeviceBean(DeviceBean deviceBean);

    void showSaveError(String code, String error);

    void onScheduleSaved();
}

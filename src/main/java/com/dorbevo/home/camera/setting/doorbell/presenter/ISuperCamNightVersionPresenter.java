package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.LedBrightness;

/**
 * Reads and sets LED brightness for the device with this uuid; operationType picks the brightness
 * or mode that is applied to info.
 */
public interface ISuperCamNightVersionPresenter extends IBasePresenter {
    void setLedBrightness(String uuid, LedBrightness info, int operationType);
    void getNightVersion(String uuid);
}

package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.base.mvp.IBasePresenter;
import com.dorbevo.sdk.device.bean.LedBrightness;

/**
 * Reads and sets LED brightness, per LedBrightness type, for the device with this uuid.
 */
public interface ISuperCamNightVersionPresenter extends IBasePresenter {
    void setLedBrightness(String uuid, LedBrightness type, int value);
    void getNightVersion(String uuid);
}

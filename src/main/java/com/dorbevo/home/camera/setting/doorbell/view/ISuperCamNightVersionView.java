/*
 * Receives brightness reads through showBrightness and writes through showBrightnessResult, each
 * with code "SUCCESS" or "ERROR".
 */
package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.sdk.device.bean.LedBrightness;

public interface ISuperCamNightVersionView {
    void showBrightness(String code, LedBrightness info);
    void showBrightnessResult(String code, LedBrightness info, int operationType);

}

package com.dorbevo.home.tuya.setting.view;

/**
 * Receives "SUCCESS" once the timer is saved, or the failure as a code string, not a message.
 */
public interface IPsTimerSettingView {
    void onTimerSaveResult(String result);
}

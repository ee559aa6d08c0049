package com.dorbevo.home.tuya.setting.view;

/**
 * Receives timer failures as a code string, not a message.
 */
public interface IPsTimerSettingView {
    void showTimerError(String code);
}

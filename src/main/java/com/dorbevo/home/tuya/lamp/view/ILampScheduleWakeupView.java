/*
 * Two outcome callbacks: an error message, or a no-argument success notice.
 */
package com.dorbevo.home.tuya.lamp.view;

public interface ILampScheduleWakeupView {
    void showWakeupError(String errorMsg);
    void onWakeupScheduled();
}

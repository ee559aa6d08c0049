/*
 * Callbacks that display a detection schedule: its mode, a status with untyped time items, an
 * enabled flag and messages.
 */
package com.dorbevo.home.camera.setting.ipc.view;

import java.util.List;

public interface IDorbevoDetectionScheduleView {
    void showScheduleMode(int mode);
    void showSchedule(int status, List timeItems);
    void showEnabled(boolean enabled);
    void showMessage(String msg);
}

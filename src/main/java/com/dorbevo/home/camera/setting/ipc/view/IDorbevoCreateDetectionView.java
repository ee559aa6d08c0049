/*
 * Callbacks that show a detection's enabled state and a text message.
 */
package com.dorbevo.home.camera.setting.ipc.view;

public interface IDorbevoCreateDetectionView {
    void showEnabledState(boolean enabled);
    void showMessage(String msg);
}

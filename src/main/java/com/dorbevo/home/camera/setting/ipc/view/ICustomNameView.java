/*
 * Callback through which a screen displays a device's custom name.
 */
package com.dorbevo.home.camera.setting.ipc.view;

public interface ICustomNameView {
    void showCustomName(String customName);
}

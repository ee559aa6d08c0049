/*
 * Receives a rename outcome: "SUCCESS", or an empty string on failure.
 */
package com.dorbevo.home.camera.scan.ipc.view;

public interface IDorbevoNameDeviceView {
    void showRenameResult(String message); //SUCCESS
}

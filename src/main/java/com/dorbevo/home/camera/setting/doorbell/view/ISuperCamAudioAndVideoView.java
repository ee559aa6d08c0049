/*
 * Receives results from SuperCamAudioAndVideoPresenterImpl. The state and setting methods get a
 * read's raw outcome, and the Enabled methods get only whether a write returned code 0.
 */
package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;

public interface ISuperCamAudioAndVideoView {
    void showAudioState(boolean success, int error, DeviceCmdResultEntity resultEntity);
    void showVideoState(boolean success, int error, DeviceCmdResultEntity resultEntity);
    void showAudioEnabled(boolean isEnabled);
    void showVideoEnabled(boolean isEnabled);
    void showSettingResult(boolean success, int error, DeviceCmdResultEntity resultEntity);

}

/*
 * Camera live-view callbacks for device info and state. Each takes the device uid as its first
 * argument, so results can be matched to their device.
 */
package com.dorbevo.home.camera.player.view;

import com.dorbevo.home.base.mvp.IBaseView;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;

public interface IDorbevoLiveView extends IBaseView {
    void showPackInfo(String uid, PackInfoResult response);
    void showUpdateStatus(String uid, int status);
    void showFirmwareVersion(String uid, AppVersionResult response);
    void showSdCardState(String uid, boolean hasSdCard);
    void setSpeakerState(String uid, boolean isMuteSpeaker);

    void onDeviceOnline(String uid);
}

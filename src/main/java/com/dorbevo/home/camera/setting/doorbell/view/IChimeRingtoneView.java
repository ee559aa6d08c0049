package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.network.base.bean.entity.ChimeRingtoneResult;

/**
 * Callbacks for the chime ringtone screen; the ringtone index is passed as a plain int.
 */
public interface IChimeRingtoneView {
    void showChimeRingtone(ChimeRingtoneResult result);
    void onRingtoneIndexFailed();
    void showDownloadResult(String result);
    void showRingtoneIndex(int index);
    void showSetRingtoneResult(String result, int index);
    void showRingtoneResult(ChimeRingtoneResult result);
    void showRingtoneMessage(String message);

}

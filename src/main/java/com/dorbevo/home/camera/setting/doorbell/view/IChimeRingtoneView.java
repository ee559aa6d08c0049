package com.dorbevo.home.camera.setting.doorbell.view;

import com.dorbevo.network.base.bean.entity.ChimeRingtoneResult;

/**
 * Callbacks for the chime ringtone screen; progress is passed as a plain int.
 */
public interface IChimeRingtoneView {
    void showChimeRingtone(ChimeRingtoneResult result);
    void onRingtoneSaved();
    void showRingtoneName(String name);
    void showRingtoneState(int progress);
    void showRingtoneProgress(String info, int progress);
    void showRingtoneResult(ChimeRingtoneResult result);
    void showRingtoneMessage(String message);

}

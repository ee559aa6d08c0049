/*
 * Forwards a doorbell's audio and video setting reads and writes to DeviceCmdApi and relays each
 * asynchronous result to ISuperCamAudioAndVideoView. The writes (setAudioEnabled through
 * setRecordWithAudio2, setVideoEnabled through setVidRotate) report only whether the returned
 * error code was 0. The reads pass the success flag, error code and result entity through
 * unchanged. The presenter keeps no state apart from the view reference, and each callback returns
 * without effect when that reference is null.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.camera.setting.doorbell.view.ISuperCamAudioAndVideoView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class SuperCamAudioAndVideoPresenterImpl implements ISuperCamAudioAndVideoPresenter {
    private ISuperCamAudioAndVideoView iSuperCamAudioAndVideoView;

    public SuperCamAudioAndVideoPresenterImpl(ISuperCamAudioAndVideoView iSuperCamAudioAndVideoView) {
        this.iSuperCamAudioAndVideoView = iSuperCamAudioAndVideoView;
    }

    @Override
    public void setAudioEnabled(String userId, String deviceId, boolean isEnabled) {
        // The boolean given to showAudioEnabled says whether the write succeeded (error 0), not
        // which isEnabled value was requested; the view must remember what it asked for.
        DeviceCmdApi.getInstance().setRecordWithAudio2(userId, deviceId, isEnabled, new OnActionResultListener() {
            @Override
            public void onResult(int error) {
                if (iSuperCamAudioAndVideoView == null) {
                    return;
                }
                iSuperCamAudioAndVideoView.showAudioEnabled(error == 0);
            }
        });
    }

    @Override
    public void setVideoEnabled(String userId, final String deviceId, boolean isEnabled) {
        // Same pattern as setAudioEnabled: showVideoEnabled gets true only when setVidRotate
        // returns error 0.
        DeviceCmdApi.getInstance().setVidRotate(userId, deviceId, isEnabled, new OnActionResultListener() {
            @Override
            public void onResult(int error) {
                if (iSuperCamAudioAndVideoView == null) {
                    return;
                }
                iSuperCamAudioAndVideoView.showVideoEnabled(error == 0);
            }
        });
    }

    @Override
    public void loadAudioState(String userId, String deviceId) {
        // The raw read result is forwarded, and reading the entity is left to the view.
        DeviceCmdApi.getInstance().getRecordWithAudio(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int error, DeviceCmdResultEntity resultEntity) {
                if (iSuperCamAudioAndVideoView == null) {
                    return;
                }
                iSuperCamAudioAndVideoView.showAudioState(success, error, resultEntity);
            }
        });
    }

    @Override
    public void loadDoorbellInfo(String userId, String deviceId) {
        // Doorbell info goes to showSettingResult, with success, error and entity passed on as
        // received.
        DeviceCmdApi.getInstance().getDoorbellInfo(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int error, DeviceCmdResultEntity resultEntity) {
                if (iSuperCamAudioAndVideoView == null) {
                    return;
                }
                iSuperCamAudioAndVideoView.showSettingResult(success, error, resultEntity);
            }
        });
    }

    @Override
    public void loadVideoState(String userId, String deviceId) {
        DeviceCmdApi.getInstance().getVidRotate(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int error, DeviceCmdResultEntity resultEntity) {
                if (iSuperCamAudioAndVideoView == null) {
                    return;
                }
                iSuperCamAudioAndVideoView.showVideoState(success, error, resultEntity);
            }
        });
    }

}

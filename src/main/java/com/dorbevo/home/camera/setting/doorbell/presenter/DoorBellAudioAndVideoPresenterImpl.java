/*
 * Forwards doorbell audio, video, power-frequency and infrared reads and writes to DeviceCmdApi
 * and hands each asynchronous result to the view. Each callback returns early when view is null.
 * Writes count only code 0 as success, and most of them send the requested value back with the
 * result so the view can tell which setting the answer belongs to.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.home.camera.setting.doorbell.view.IDoorBellAudioAndVideoView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.sdk.device.bean.hub.IRMode;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class DoorBellAudioAndVideoPresenterImpl implements IDoorBellAudioAndVideoPresenter {

    private IDoorBellAudioAndVideoView view;

    public DoorBellAudioAndVideoPresenterImpl(IDoorBellAudioAndVideoView view) {
        this.view = view;
    }

    @Override
    public void loadDoorbellInfo(String userId, String deviceId) {
        // Success needs both isSuccess and a non-null entity; in every other case the view gets
        // false, the device's code unchanged, and a null entity.
        DeviceCmdApi.getInstance().getDoorbellInfo(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                if (view == null) {
                    return;
                }
                if (isSuccess && resultEntity != null) {
                    view.onDoorbellInfoLoaded(true, code, resultEntity);
                    return;
                }
                view.onDoorbellInfoLoaded(false, code, null);
            }
        });
    }

    @Override
    public void setPowerFreq(String userId, String deviceId, int type) {
        // type is the requested value, not read back from the device, and is sent back to the view
        // with the result.
        DeviceCmdApi.getInstance().setPowerFreq(userId, deviceId, type, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (view == null) {
                    return;
                }
                view.onPowerFreqSet(code == 0, type);
            }
        });
    }

    @Override
    public void setAudioEnabled(String userId, String deviceId, boolean enabled) {
        // Only a boolean reaches the view here; enabled itself is not passed back, so the view
        // must remember what it asked for.
        DeviceCmdApi.getInstance().setDoorbellPressAudio(userId, deviceId, enabled, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (view == null) {
                    return;
                }
                view.onAudioVideoSet(code == 0);
            }
        });
    }

    @Override
    public void setIrMode(String userId, String deviceId, IRMode mode) {
        // mode is sent back unchanged alongside the success flag, as type is in setPowerFreq.
        DeviceCmdApi.getInstance().setIr(userId, deviceId, mode, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (view == null) {
                    return;
                }
                view.onIrModeResult(code == 0, mode);
            }
        });
    }

    @Override
    public void getPowerFreq(String userId, String deviceId) {
        // The frequency comes from the result entity's getPowerFreq. On failure the view gets
        // false and 0, so the value is meaningful only when the flag is true.
        DeviceCmdApi.getInstance().getPowerFreq(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                if (view == null) {
                    return;
                }
                if (isSuccess && resultEntity != null) {
                    view.onPowerFreqGet(true, resultEntity.getPowerFreq());
                    return;
                }
                view.onPowerFreqGet(false, 0);
            }
        });
    }
}

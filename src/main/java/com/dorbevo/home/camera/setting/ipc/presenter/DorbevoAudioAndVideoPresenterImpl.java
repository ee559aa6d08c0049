/*
 * Sends device commands through the DeviceCmdApi singleton, each addressed by uuid and name, and
 * hands their asynchronous results to the view. Each of the four action callbacks turns an integer
 * result code into a boolean and calls one view method, while the state query forwards its
 * listener's arguments unchanged. Every callback returns early when the view is null, and the view
 * is only assigned in the constructor.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoAudioAndVideoView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.ICRMode;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class DorbevoAudioAndVideoPresenterImpl implements IDorbevoAudioAndVideoPresenter {
    private IDorbevoAudioAndVideoView view;
    private DeviceCmdService deviceCmdService;

    public DorbevoAudioAndVideoPresenterImpl(IDorbevoAudioAndVideoView view) {
        this.view = view;
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void setAudioEnabled(String uuid, String name, boolean enabled) {
        // The enabled flag goes to setRotateImg2, and the result reaches the view through
        // onAudioSet.
        DeviceCmdApi.getInstance().setRotateImg2(uuid, name, enabled, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                if (view == null) {
                    return;
                }

                // Only code 0 counts as success; 1, -1 or any other value gives false.
                boolean success = resultCode == 0;
                view.onAudioSet(success);
            }
        });
    }

    @Override
    public void getAudioVideoState(String uuid, String name) {
        DeviceCmdApi.getInstance().getAllSettingsV2(uuid, name, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int what, DeviceCmdResultEntity cmdResultEntity) {
                if(view == null) {
                    return;
                }

                // success, what and the result entity are passed on as received, so the view
                // decides how to read the what code.
                view.onCmdResult(success, what, cmdResultEntity);
            }
        });
    }

    @Override
    public void setIcrMode(String uuid, String name, ICRMode icrMode) {
        // The setIcrMode result reaches the view through onStreamStarted.
        DeviceCmdApi.getInstance().setIcrMode(uuid, name, icrMode, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                if(view == null) {
                    return;
                }

                boolean success = resultCode == 0;
                view.onStreamStarted(success);
            }
        });
    }

    @Override
    public void setVideoEnabled(String uuid, String name, boolean enabled) {
        // The setCamRecordWithAudio2 result reaches the view through onSwitchSet.
        DeviceCmdApi.getInstance().setCamRecordWithAudio2(uuid, name, enabled, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                if(view == null) {
                    return;
                }

                boolean success = resultCode == 0;
                view.onSwitchSet(success);
            }
        });
    }

    @Override
    public void startLiveStream(String uuid, String name, boolean isStream) {
        // isStream is sent as the flag of setPowerOnAudioPlay2, and the result reaches the view
        // through onVideoSet.
        DeviceCmdApi.getInstance().setPowerOnAudioPlay2(uuid, name, isStream, new OnActionResultListener() {
            @Override
            public void onResult(int resultCode) {
                if(view == null) {
                    return;
                }

                boolean success = resultCode == 0;
                view.onVideoSet(success);
            }
        });
    }
}

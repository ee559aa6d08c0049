/*
 * Reads and sets a device's loop recording switch and reports to IRecordingTypeView.
 * setRecordingType writes the switch and answers through onRecordingEnabled, while
 * setRecordingEnabled reads it and answers through onRecordingSwitched. Sub devices use the hub
 * calls and others use the plain calls; in each callback, code 0 counts as success, and the reply
 * reaches the view whenever the view is set.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.ipc.view.IRecordingTypeView;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

public class RecordingTypePresenterImpl implements IRecordingTypePresenter {
    private IRecordingTypeView view;
    private DeviceCmdService deviceCmdService;
    public RecordingTypePresenterImpl(IRecordingTypeView view) {
        this.view = view;
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    /**
     * When isSubDevice is true, deviceId is passed to the hub call, where it serves as the puuid.
     */
    @Override
    public void setRecordingType(String deviceId, boolean isSubDevice, boolean on) {
        if (isSubDevice) {
            setHubLoopRecord(deviceId, on);
        } else {
            setLoopRecord(deviceId, on);
        }
    }

    /**
     * This method reads the switch rather than writing it, and answers through
     * onRecordingSwitched.
     */
    @Override
    public void setRecordingEnabled(String deviceId, boolean isSubDevice) {
        if (isSubDevice) {
            queryHubLoopRecord(deviceId);
        } else {
            queryLoopRecord(deviceId);
        }
    }

    /**
     * Code 0 reports success; any other code reports failure but still forwards the on value from
     * the reply.
     */
    private void queryLoopRecord(String deviceId) {
        deviceCmdService.getLoopRecord(deviceId, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int code, boolean on) {
                DorbevoLog.debugCaller("-->> RecordingTypePresenterImpl  getLoopRecord deviceId " + deviceId + " code " + code + " on " + on);
                if (view != null && code == 0) {
                    view.onRecordingSwitched(true, on);
                } else {
                    if (view != null) {
                        view.onRecordingSwitched(false, on);
                    }
                }
            }
        });
    }

    /**
     * Hub counterpart of queryLoopRecord, keyed by puuid.
     */
    private void queryHubLoopRecord(String puuid) {
        deviceCmdService.hubGetLoopRec(puuid, new OnSwitchStateListener() {
            @Override
            public void onStateInfo(int code, boolean on) {
                DorbevoLog.debugCaller("-->> RecordingTypePresenterImpl  hubGetLoopRec deviceId " + puuid +" code " + code + " on " + on);
                if (view != null && code == 0) {
                    view.onRecordingSwitched(true, on);
                } else {
                    if (view != null) {
                        view.onRecordingSwitched(false, on);
                    }
                }
            }
        });
    }

    /**
     * Answers through onRecordingEnabled with the requested on value rather than a value read back
     * from the device; only code 0 counts as success.
     */
    private void setHubLoopRecord(String puuid, boolean on) {
        deviceCmdService.hubSetLoopRec(puuid, on, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> RecordingTypePresenterImpl  hubSetLoopRec puuid " + puuid + " code " + code);
                if (view != null && code == 0) {
                    view.onRecordingEnabled(true, on);
                } else {
                    if (view != null) {
                        view.onRecordingEnabled(false, on);
                    }
                }
            }
        });
    }

    /**
     * Non-hub counterpart of setHubLoopRecord, keyed by deviceId and answering in the same way.
     */
    private void setLoopRecord(String deviceId, boolean on) {
        deviceCmdService.setLoopRecord(deviceId, on, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> DorbevoStoragePresenterImpl  setLoopRecord deviceId " + deviceId + " code " + code);
                if (view != null && code == 0) {
                    view.onRecordingEnabled(true, on);
                } else {
                    if (view != null) {
                        view.onRecordingEnabled(false, on);
                    }
                }
            }
        });
    }
}

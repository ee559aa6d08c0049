/*
 * Sets how long the doorbell records after a PIR trigger by writing an updated PirState through
 * DeviceCmdApi, and reads the current PirState and parent device info for the view.
 * setRecordingLength needs a PirState to change; when the caller has none it reads one with
 * getPirMode first, then sendPirState maps the chosen option to a duration and sends it with
 * setPirMode. Results reach IRecordingLengthView through callbacks, and the DeviceCmdApi callbacks
 * do nothing when the view reference is null. fetchParentDeviceInfo finds the parent's puuid
 * locally and loads its info from DeviceService on the IO scheduler, delivering it on the main
 * thread.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import android.text.TextUtils;

import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.doorbell.view.IRecordingLengthView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.listener.OnActionResultListener;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RecordingLengthPresenterImpl implements IRecordingLengthPresenter {
    private IRecordingLengthView iRecordingLengthView;
    private DeviceCmdService deviceCmdService;

    public RecordingLengthPresenterImpl(IRecordingLengthView iRecordingLengthView) {
        this.iRecordingLengthView = iRecordingLengthView;
        deviceCmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void setRecordingLength(final String userId, final String deviceId, final PirState pirState, final int recordingLength) {
        // A null pirState triggers a read first; if that read fails or yields no PirState, the
        // view gets false with the null pirState and the unchanged recordingLength.
        if(pirState == null){
            DeviceCmdApi.getInstance().getPirMode(userId, deviceId, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean success, int error, DeviceCmdResultEntity resultEntity) {
                    if (iRecordingLengthView == null) {
                        return;
                    }
                    if(success && resultEntity != null && resultEntity.getPirState() != null){
                        sendPirState(userId, deviceId, resultEntity.getPirState(), recordingLength);
                    }else{
                        iRecordingLengthView.onRecordingLengthSet(false, pirState, recordingLength);
                    }
                }
            });
        } else{
            sendPirState(userId, deviceId, pirState, recordingLength);
        }


    }

    @Override
    public void fetchParentDeviceInfo(String deviceId) {
        BindDevice bindDevice = DorbevoDeviceHelper.getBindDevice(deviceId);
        if(bindDevice != null){
            // The parent is loaded only when the puuid is non-empty and not "1" (compared ignoring
            // case); in those cases, or when no local bind record exists, the view hears nothing.
            if(!TextUtils.isEmpty(bindDevice.getPuuid()) && !"1".equalsIgnoreCase(bindDevice.getPuuid())){
                loadBindDevice(bindDevice.getPuuid());
            }
        }
    }

    @Override
    public void fetchPirState(String userId, String deviceId) {
        DeviceCmdApi.getInstance().getPirMode(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int error, DeviceCmdResultEntity resultEntity) {
                if (iRecordingLengthView == null) {
                    return;
                }
                if(success && resultEntity != null && resultEntity.getPirState() != null){
                    iRecordingLengthView.onPirStateGet(true, resultEntity.getPirState());
                }else{
                    iRecordingLengthView.onPirStateGet(false, null);
                }
            }
        });
    }

    private void loadBindDevice(String puuid) {
        DeviceService.getInstance().getDeviceInfo(puuid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BindDevice>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(BaseResponse<BindDevice> bindDeviceBaseResponse) {
                        // Only a non-null response whose code equals StateCode.SUCCESS and that
                        // carries data reaches the view; any other response is dropped.
                        if(bindDeviceBaseResponse != null
                                && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code
                                && bindDeviceBaseResponse.getData() != null){
                            iRecordingLengthView.onDeviceInfo(true, bindDeviceBaseResponse.getData());
                        }
                    }
                });
    }

    /**
     * Changes the given PirState in place and returns the same object: option 1 gives duration 10,
     * 2 gives 15, 3 gives 20, and any other value leaves the current duration as it is.
     */
    private PirState applyDuration(PirState pirState, int duration) {
        if(1 == duration){
            pirState.duration = 10;
        }else if(2 == duration){
            pirState.duration = 15;
        }else if(3 == duration){
            pirState.duration = 20;
        }
        return pirState;
    }

    private void sendPirState(String userId, String deviceId, PirState pirState, final int recordingLength) {
        // Saved before applyDuration because that call changes pirState itself, so pirState2 is
        // the same object and this is the only copy of the old value. Example: duration 15 with
        // option 3 sends 20; if setPirMode returns a non-zero code, 15 is written back so the view
        // gets the state as it was.
        final int originalDuration = pirState.duration;
        final PirState pirState2 = applyDuration(pirState, recordingLength);
        DeviceCmdApi.getInstance().setPirMode(userId, deviceId, pirState2, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (iRecordingLengthView == null) {
                    return;
                }
                if (code == 0) {
                    iRecordingLengthView.onRecordingLengthSet(true, pirState2, recordingLength);
                } else {
                    pirState.duration = originalDuration;
                    iRecordingLengthView.onRecordingLengthSet(false, pirState, recordingLength);
                }
            }
        });
    }
}

/*
 * Connects the live view to the cloud services and to the camera's command channel. Cloud calls go
 * through request, which subscribes on the io scheduler, delivers on the main thread and keeps
 * each subscription in subscriptions so stopLiveStream and releaseResources can cancel them.
 * Device commands use DeviceCmdService callbacks, which are not tracked there. Every result checks
 * view for null, since releaseResources clears it while command callbacks may still arrive.
 */
package com.dorbevo.home.camera.player.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.DeviceInfo;
import com.dorbevo.home.camera.player.view.IDorbevoLiveView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.network.setting.SettingService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.AlarmSoundRequest;
import com.dorbevo.sdk.device.listener.OnSwitchStateListener;
import com.dorbevo.sdk.listener.OnActionResultListener;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Live view of a camera: the cloud plan and storage that decide playback, the device's update
 * state and firmware, the siren, and the speaker check before talk or siren.
 */
public class DorbevoLivePresenterImpl implements IDorbevoLivePresenter {
    private IDorbevoLiveView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public DorbevoLivePresenterImpl(IDorbevoLiveView view) {
        this.view = view;
    }

    private DeviceCmdService getCmdService() {
        return DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    /** Reports 0 with true only when neither the siren nor talk is using the speaker. */
    @Override
    public void getSpeakerState(String deviceId, OnSwitchStateListener listener) {
        // The listener is checked inside the callback, so the speaker query is sent even without
        // one. Example: siren off and talk on gives (0, false); a non-zero code or missing info
        // gives (-1, false).
        getCmdService().getSpeakerInfo(deviceId, (code, info) -> {
            if (listener == null) {
                return;
            }
            if (code == 0 && info != null) {
                listener.onStateInfo(0, !info.alarmSoundOpen && !info.talkSoundOpen);
            } else {
                listener.onStateInfo(-1, false);
            }
        });
    }

    /** Asks for the device's update state before playing; 0 and 6 mean it is not updating. */
    @Override
    public void loadUpdateStatus(String deviceId, String account) {
        // Only a successful response with data reaches the view. Failures are dropped, and errors
        // are only logged by request.
        request(DeviceService.getInstance().getDanaDeviceUpdateStatus(deviceId), (BaseResponse<DeviceUpdateStatusResult> response) -> {
            if (isSuccess(response) && view != null) {
                view.showUpdateStatus(deviceId, response.getData().getType());
            }
        });
    }

    /** Offers the newest firmware of the device's type, with the device's own version as current. */
    @Override
    public void loadFirmwareVersion(String deviceId, String deviceType) {
        request(SettingService.getInstance().getHardVersion(deviceType), (BaseResponse<AppVersionResult> response) -> {
            if (!isSuccess(response) || view == null) {
                return;
            }
            // The current version comes from the locally held device record; when that record or
            // its device is missing, the server's value is passed on as received.
            DeviceInfo info = DorbevoDeviceHelper.getDeviceInfo(deviceId);
            if (info != null && info.getDorbevoDevice() != null) {
                response.getData().setCurrentVersionCode(info.getDorbevoDevice().getVersion());
            }
            view.showFirmwareVersion(deviceId, response.getData());
        });
    }

    /** Turns the siren on or off: loopCount rounds of interval seconds each. */
    @Override
    public void setAlarmSound(String deviceId, boolean open, int type, int interval, int loopCount, OnActionResultListener listener) {
        // open becomes 1 or 0, interval goes to dur and loopCount to times; the device's result
        // code is logged and forwarded unchanged.
        AlarmSoundRequest request = new AlarmSoundRequest();
        request.open = open ? 1 : 0;
        request.type = type;
        request.dur = interval;
        request.times = loopCount;
        getCmdService().setAlarmSound(deviceId, request, code -> {
            DorbevoLog.debugCaller("-->> DorbevoLivePresenterImpl setAlarmSound code=" + code);
            if (listener != null) {
                listener.onResult(code);
            }
        });
    }

    /** Once video runs, a device that reported no SD card is asked again. */
    @Override
    public void loadSdCardState(String account, String deviceId, boolean isCallingState, int videoQuality) {
        loadStorage(deviceId);
    }

    /** The cloud plan and the SD card, which decide what playback offers. */
    @Override
    public void startTalkback(String account, String deviceId, boolean hasAction, int videoQuality) {
        // hasAction picks pack type 1, otherwise 2. The storage query below is sent at once,
        // without waiting for this response.
        request(PackService.getInstance().getPackInfoByType(deviceId, hasAction ? 1 : 2), (BaseResponse<PackInfoResult> response) -> {
            if (view == null) {
                return;
            }
            // A failed response yields null, so the view still hears back and shows no plan; the
            // second flag is true only for exist_cloud equal to 1.
            PackInfoResult pack = isSuccess(response) ? response.getData() : null;
            view.showPackInfo(deviceId, pack);
            view.setSpeakerState(deviceId, pack != null && pack.getExist_cloud() == 1);
        });
        loadStorage(deviceId);
    }

    private void loadStorage(String deviceId) {
        getCmdService().getFormatInfo(deviceId, (code, info) -> {
            if (view != null) {
                // The card counts as present only for code 0, non-null info and a positive total;
                // a total of 0 reports no card.
                view.showSdCardState(deviceId, code == 0 && info != null && info.getTotal() > 0);
            }
        });
    }

    @Override
    public void stopLiveStream() {
        // clear unsubscribes pending requests but, unlike unsubscribe, leaves the
        // CompositeSubscription open, so later calls to request still run.
        subscriptions.clear();
    }

    @Override
    public void releaseResources() {
        subscriptions.clear();
        // Cleared after the subscriptions, so tracked requests stop first; untracked command
        // callbacks then find a null view and return.
        view = null;
    }

    private <T> void request(Observable<T> observable, Action1<T> onResult) {
        // Errors are only logged and onResult never runs for them, so the view gets no failure
        // callback from this path.
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, e -> DorbevoLog.errorCaller("-->> DorbevoLivePresenterImpl " + e.getMessage())));
    }

    private static boolean isSuccess(BaseResponse<?> response) {
        // Checks code and data together so callers can call getData() with no further null check.
        return response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null;
    }
}

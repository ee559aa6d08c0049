/*
 * Wraps cloud calls (PackService, DeviceService) and device commands (DeviceCmdService) for the
 * live view and reports their results to IDoorbellLivePlayerView. Cloud requests run on the io
 * scheduler, are delivered on the main thread and are held in one CompositeSubscription.
 * releaseResources clears that composite, cancels the low-power timer and nulls the view, and
 * every callback checks the view before using it. loadCloudInfo stores the deviceId and puuid that
 * checkUpdateStatus reads later, so it has to run first.
 */
package com.dorbevo.home.camera.player.presenter;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.player.view.IDoorbellLivePlayerView;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.DoorbellAppVersionResult;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.FormatInfo;
import com.dorbevo.sdk.device.bean.LedBrightness;
import com.dorbevo.sdk.listener.OnActionResultListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Live view of a doorbell or hub camera. The doorbell's SD card sits in its hub (puuid) when it has
 * one; a low-power live stream ends itself after 60 s.
 */
public class DoorbellLivePlayerPresenterImpl implements IDoorbllLivePlayerPresenter {
    /**
     * Seconds a low-power live stream may run before the view is told to stop it.
     */
    private static final int LP_LIVE_SECONDS = 60;
    private IDoorbellLivePlayerView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * Kept apart from subscriptions so that restarting the timer cancels only the timer.
     */
    private Subscription lpLiveSubscription;
    /**
     * deviceId and puuid are set by loadCloudInfo and stay null before it runs.
     */
    private String deviceId;
    private String puuid;

    public DoorbellLivePlayerPresenterImpl(IDoorbellLivePlayerView view) {
        this.view = view;
    }

    private DeviceCmdService getCmdService() {
        return DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    /** The cloud plan (1 owner, 2 shared), then whether cloud or SD card playback exists. */
    @Override
    public void loadCloudInfo(String account, String deviceId, String puuid, boolean fromStart, int ownerType) {
        this.deviceId = deviceId;
        this.puuid = puuid;
        request(PackService.getInstance().getPackInfoByType(deviceId, ownerType), (BaseResponse<PackInfoResult> response) -> {
            if (view == null) {
                return;
            }
            // A failed response or one without data passes a null pack to the view.
            PackInfoResult pack = isSuccess(response) ? response.getData() : null;
            view.showPackInfo(deviceId, pack);
            // Only exist_cloud equal to 1 counts as cloud storage.
            boolean openCloud = pack != null && pack.getExist_cloud() == 1;
            // A doorbell without a hub is asked for its own card; otherwise the hub's SD card
            // status is asked for. These device callbacks are not in subscriptions, so only the
            // null view check stops them after release.
            if (TextUtils.isEmpty(puuid)) {
                getCmdService().getFormatInfo(deviceId, (code, info) -> showStorage(deviceId, openCloud, code, info));
            } else {
                getCmdService().hubSDcardStatus(puuid, (code, info) -> showStorage(deviceId, openCloud, code, info));
            }
        });
    }

    private void showStorage(String deviceId, boolean openCloud, int code, FormatInfo info) {
        if (view != null) {
            // Playback counts as available only when the code is 0, info is non-null and the total
            // is above 0. For example, code 0 with a total of 0 gives false.
            view.updateAudioState(deviceId, openCloud, code == 0 && info != null && info.getTotal() > 0);
        }
    }

    /** The doorbell's update state, then its hub's; 0 and 6 mean not updating. */
    @Override
    public void checkUpdateStatus() {
        // The fields are copied into locals so that a later loadCloudInfo for another device
        // cannot change this chain halfway.
        String id = deviceId;
        String hub = puuid;
        request(DeviceService.getInstance().getDanaDeviceUpdateStatus(id), (BaseResponse<DeviceUpdateStatusResult> response) -> {
            if (!isSuccess(response) || view == null) {
                return;
            }
            int type = response.getData().getType();
            // Example traces: type 2 reports the doorbell's own type with false. Type 0 or 6 with
            // a hub queries the hub and reports its type with true. If that hub request fails, the
            // doorbell's type is reported with true.
            if ((type != 0 && type != 6) || TextUtils.isEmpty(hub)) {
                view.updateStorageState(id, type, false);
                return;
            }
            request(DeviceService.getInstance().getDanaDeviceUpdateStatus(hub), (BaseResponse<DeviceUpdateStatusResult> hubResponse) -> {
                if (view != null) {
                    view.updateStorageState(id, isSuccess(hubResponse) ? hubResponse.getData().getType() : type, true);
                }
            });
        });
    }

    /** The versions offered for the hub (parentModel) and the doorbell (model). */
    @Override
    public void loadAppVersion(String deviceId, String parentModel, String model) {
        request(DeviceService.getInstance().getGatewayVersion(parentModel, model), (BaseResponse<DoorbellAppVersionResult> response) -> {
            if (isSuccess(response) && view != null) {
                view.showAppVersion(deviceId, response.getData());
            }
        });
    }

    /** Asks the cloud for the device, waking its record there, when the page comes back. */
    @Override
    public void sendLivePush(String deviceId, String puuid, String account) {
        request(DeviceService.getInstance().getDeviceInfo(deviceId), (BaseResponse<BindDevice> response) -> {
            if (isSuccess(response) && view != null) {
                view.onDeviceInfoLoaded(deviceId, response.getData().getType());
            }
        });
    }

    /** Sends the light with the new switch state; the view keeps the state once it is set. */
    @Override
    public void setLedBrightness(String deviceId, LedBrightness brightness, int switchStatus) {
        // A null brightness reports ERROR and sends no command.
        if (brightness == null) {
            if (view != null) {
                view.onLedBrightnessSet("ERROR", null, switchStatus);
            }
            return;
        }
        // A new object is built so the caller's brightness is left unchanged; only the status is
        // replaced with switchStatus.
        LedBrightness request = new LedBrightness();
        request.setMode(brightness.getMode());
        request.setBrightness(brightness.getBrightness());
        request.setStatus(switchStatus);
        getCmdService().setLightBrightness(deviceId, request, code -> {
            if (view != null) {
                // Code 0 maps to SUCCESS, and the caller's original brightness is handed back.
                view.onLedBrightnessSet(code == 0 ? "SUCCESS" : "ERROR", brightness, switchStatus);
            }
        });
    }

    @Override
    public void loadLedBrightness(String deviceId) {
        getCmdService().getLightBrightness(deviceId, (code, info) -> {
            if (view != null) {
                // ERROR is also reported when code 0 arrives with null info.
                view.showLedState(code == 0 && info != null ? "SUCCESS" : "ERROR", info);
            }
        });
    }

    @Override
    public void startCamAlarm(String deviceId, OnActionResultListener listener) {
        // The raw device code goes to the listener, which is optional.
        getCmdService().camStartAlarm(deviceId, code -> {
            DorbevoLog.debugCaller("-->> DoorbellLivePlayerPresenterImpl camStartAlarm code=" + code + " deviceId=" + deviceId);
            if (listener != null) {
                listener.onResult(code);
            }
        });
    }

    @Override
    public void stopCamAlarm(String deviceId, OnActionResultListener listener) {
        getCmdService().camStopAlarm(deviceId, code -> {
            DorbevoLog.debugCaller("-->> DoorbellLivePlayerPresenterImpl camStopAlarm code=" + code + " deviceId=" + deviceId);
            if (listener != null) {
                listener.onResult(code);
            }
        });
    }

    /** A low-power live stream runs 60 s; then the view is told to stop it. */
    @Override
    public void notifyLiveStarted(String deviceId, int videoQuality) {
        // Cancels any pending timer, so only the latest stream's timer fires.
        stopLpTask();
        // After 60 s the device id is emitted on the main thread, and the view ends the stream
        // through onStreamError with SUCCESS. The empty error handler drops any timer error.
        lpLiveSubscription = Observable.just(deviceId).delay(LP_LIVE_SECONDS, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(id -> {
                    if (view != null) {
                        view.onStreamError("SUCCESS", id, videoQuality);
                    }
                }, e -> {
                });
    }

    @Override
    public void stopLpTask() {
        if (lpLiveSubscription != null && !lpLiveSubscription.isUnsubscribed()) {
            lpLiveSubscription.unsubscribe();
        }
        lpLiveSubscription = null;
    }

    @Override
    public void releaseResources() {
        stopLpTask();
        // clear unsubscribes every request but, unlike unsubscribe, leaves the composite usable
        // for new requests.
        subscriptions.clear();
        // With the view null, pending device-command callbacks become no-ops.
        view = null;
    }

    private <T> void request(Observable<T> observable, Action1<T> onResult) {
        // Errors are logged, and onResult is not called for them.
        subscriptions.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onResult, e -> DorbevoLog.errorCaller("-->> DoorbellLivePlayerPresenterImpl " + e.getMessage())));
    }

    private static boolean isSuccess(BaseResponse<?> response) {
        // Success needs the SUCCESS code and non-null data, so callers use getData() without a
        // further null check.
        return response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null;
    }
}

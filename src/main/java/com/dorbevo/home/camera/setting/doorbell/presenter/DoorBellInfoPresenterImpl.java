/*
 * Loads a doorbell's device record, firmware versions and update status from the server for
 * display. It also starts hub or camera firmware upgrades through device commands, renames the
 * device and sets its time. Server calls run on the io scheduler and deliver on the Android main
 * thread, and callbacks skip the view when it is null. An upgrade command that is accepted starts
 * pollUpdateStatus, which keeps its subscription in the shared field. A later poll or
 * stopUpdatePolling cancels it there. loadDeviceInfo chains three server stages that all fill one
 * DorbevoDevice.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.camera.setting.doorbell.view.IDoorBellInfoView;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.base.bean.entity.DoorbellAppVersionResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.functions.Func3;
import rx.schedulers.Schedulers;

/**
 * Holds at most one status-polling subscription in subscription. pollUpdateStatus replaces it and
 * stopUpdatePolling cancels it.
 */
public class DoorBellInfoPresenterImpl implements IDoorBellInfoPresenter {

    private IDoorBellInfoView view;
    /**
     * Null until the first poll starts; cancelling does not clear it, so it can still hold a
     * finished subscription.
     */
    private Subscription subscription;

    public DoorBellInfoPresenterImpl(IDoorBellInfoView view) {
        this.view = view;
    }

    @Override
    public void loadDeviceInfo(String deviceId, String pModel, String deviceType) {
        // This subscription is not stored, so stopUpdatePolling cannot cancel it. onError never
        // fires here because the chain maps errors to a null device, which reaches onNext.
        buildDeviceInfoObservable(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DorbevoDevice>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DorbevoDevice device) {
                        DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl onNext");
                        if (view != null) {
                            // device can be fully filled, partly filled when a later stage failed
                            // (the version or status fields stay unset), or null when the chain
                            // errored.
                            view.showDeviceInfo(device);
                        }
                    }
                });
    }

    @Override
    public void stopUpdatePolling() {
        // Does nothing when no poll has ever started or the current one has already ended. Either
        // way the field keeps its old value afterwards.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    public void checkUpgradeStatus(final String deviceId, final int upgradeType, final boolean isDirect) {
        DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl checkDeviceUpgradeStatus deviceId=" + deviceId
                + " upgradeType=" + upgradeType + " isDirect=" + isDirect);
        // The view gets "SUCCESS" with the result type, or "ERROR" with type 0 on a network error,
        // a non-success code or missing data. upgradeType and isDirect pass through unchanged.
        DeviceService.getInstance().getDanaDeviceUpdateStatus(deviceId)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceUpdateStatusResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl checkDeviceUpgradeStatus fail deviceId=" + deviceId
                                + " e=" + (e != null ? e.toString() : ""));
                        if (view != null) {
                            // Type 0 is sent because no status was read.
                            view.showUpgradeCheckResult("ERROR", upgradeType, 0, isDirect);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceUpdateStatusResult> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && baseResponse.getData() != null && view != null) {
                            DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl checkDeviceUpgradeStatus success deviceId=" + deviceId
                                    + " type=" + baseResponse.getData().getType());
                            view.showUpgradeCheckResult("SUCCESS", upgradeType, baseResponse.getData().getType(), isDirect);
                        } else if (view != null) {
                            DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl checkDeviceUpgradeStatus fail deviceId=" + deviceId);
                            view.showUpgradeCheckResult("ERROR", upgradeType, 0, isDirect);
                        }
                    }
                });
    }

    @Override
    public void renameDevice(final String uuid, final String name) {
        // Both a network error and a non-success code produce the same localized rename_failed
        // message, so the view cannot tell them apart.
        DeviceService.getInstance().updateDeviceName(uuid, name)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showRenameResult(DorbevoApplication.getInstance().getString(R.string.rename_failed));
                        }
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                            // The local name changes only after the server confirms, so a failed
                            // rename leaves it as it was. Success is reported through
                            // showRenameResult, as the string "SUCCESS".
                            DorbevoDeviceHelper.updateDeviceName(1, uuid, name);
                            view.showRenameResult("SUCCESS");
                        } else if (view != null) {
                            view.showRenameResult(DorbevoApplication.getInstance().getString(R.string.rename_failed));
                        }
                    }
                });
    }

    @Override
    public void upgradeHub(final String deviceId, String model, String version, String url, String md5) {
        DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl startUpdateHub deviceId" + deviceId + " model=" + model + " version=" + version + " pkt=" + url + " md5=" + md5);
        // Polling starts only when the command is accepted, and with isLoop true it runs until a
        // failed status response or stopUpdatePolling stops it.
        DeviceCmdService.getInstance(BaseApplication.mCtx).hubUpgrade(deviceId, model, version, url, md5, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl startUpdateHub deviceId=" + deviceId + " code=" + code);
                // upgrade type 2 is the hub upgrade
                if (code == 0) {
                    // pollUpdateStatus cancels any poll already running, so starting this while a
                    // camera upgrade is being polled replaces that poll with one for type 2.
                    pollUpdateStatus(deviceId, true, 2);
                }
                if (view != null) {
                    view.showUpgradeResult(code == 0 ? "SUCCESS" : "ERROR", 2);
                }
            }
        });
    }

    @Override
    public void upgradeCamera(final String deviceId, String model, String version, String url, final String md5) {
        DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl startUpdateCam deviceId" + deviceId + " model=" + model + " version=" + version + " pkt=" + url + " md5=" + md5);
        DeviceCmdService.getInstance(BaseApplication.mCtx).camUpgrade(deviceId, model, version, url, md5, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl startUpdateCam deviceId=" + deviceId + " code=" + code);
                // upgrade type 1 is the camera upgrade
                if (code == 0) {
                    // Replaces any running poll, including a hub poll for the same device.
                    pollUpdateStatus(deviceId, true, 1);
                }
                if (view != null) {
                    view.showUpgradeResult(code == 0 ? "SUCCESS" : "ERROR", 1);
                }
            }
        });
    }

    @Override
    public void syncTime(final String uuid, int tz, float dst, int valid) {
        // Calls hubSetTime with tz, dst and valid, and reports the result through showSyncTimeResult
        // as "SUCCESS" or "ERROR".
        DeviceCmdService.getInstance(BaseApplication.mCtx).hubSetTime(uuid, tz, dst, valid, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                // Only code 0 counts as success; nothing is reported when view is null.
                if (code == 0 && view != null) {
                    view.showSyncTimeResult("SUCCESS");
                } else if (view != null) {
                    view.showSyncTimeResult("ERROR");
                }
            }
        });
    }

    /**
     * Chains device info, then versions, then update status, all filling one DorbevoDevice created
     * when this is built. Resubscribing therefore reuses and mutates the same instance.
     */
    private Observable buildDeviceInfoObservable(String uuid) {
        // A new instance is made each time loadDeviceInfo builds the chain, so two loads never
        // share a device object.
        final DorbevoDevice device = new DorbevoDevice();
        // Stage one fetches the device record by uuid. Stage two fetches versions from it, and
        // stage three fetches update status for uuid and puuid. The raw Observable is consumed as
        // Observable<DorbevoDevice>.
        return DeviceService.getInstance().getDeviceInfo(uuid)
                .flatMap(new Func1<BaseResponse<BindDevice>, Observable<BaseResponse<DoorbellAppVersionResult>>>() {
                    @Override
                    public Observable<BaseResponse<DoorbellAppVersionResult>> call(BaseResponse<BindDevice> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code
                                && baseResponse.getData() != null) {
                            // The BindDevice is stored before the version request, so later stages
                            // can read it from device.getDevice().
                            device.setDevice(baseResponse.getData());
                            // This can itself emit null when p_model or type is empty, which stage
                            // two treats like a failed response.
                            return buildVersionObservable(baseResponse.getData());
                        }
                        // Emitting null instead of an error lets the next step run. It finds no
                        // BindDevice and passes the empty DorbevoDevice on, so the view gets a blank
                        // device rather than null.
                        return Observable.just(null);
                    }
                })
                .flatMap(new Func1<BaseResponse<DoorbellAppVersionResult>, Observable<DorbevoDevice>>() {
                    @Override
                    public Observable<DorbevoDevice> call(BaseResponse<DoorbellAppVersionResult> baseResponse) {
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code
                                && baseResponse.getData() != null) {
                            // Stored only on a success code with data. Otherwise the version field
                            // stays unset, but the chain still moves on to update status.
                            device.setDoorbellAppVersionResult(baseResponse.getData());
                        }
                        return buildUpdateStatusObservable(device);
                    }
                })
                .onErrorReturn(new Func1<Throwable, DorbevoDevice>() {
                    @Override
                    public DorbevoDevice call(Throwable throwable) {
                        return null;
                    }
                });
    }

    /**
     * Queries update status for the device's uuid and its puuid in parallel and merges both into
     * device. An empty id gets a locally built empty BaseResponse instead of a request, so zip
     * still receives one item from each source. For example, a uuid with an empty puuid makes one
     * server call.
     */
    private Observable buildUpdateStatusObservable(final DorbevoDevice device) {
        if (device != null && device.getDevice() != null) {
            Observable<BaseResponse<DeviceUpdateStatusResult>> ownerObservable = !TextUtils.isEmpty(device.getDevice().getUuid()) ?
                    DeviceService.getInstance().getDanaDeviceUpdateStatus(device.getDevice().getUuid())
                            .onErrorReturn(new Func1<Throwable, BaseResponse<DeviceUpdateStatusResult>>() {
                                @Override
                                public BaseResponse<DeviceUpdateStatusResult> call(Throwable throwable) {
                                    // A failed request becomes null so that one failing side does
                                    // not error the whole zip; null then fails the check in the
                                    // zip function.
                                    return null;
                                }
                            }) : Observable.just(new BaseResponse<DeviceUpdateStatusResult>());
            Observable<BaseResponse<DeviceUpdateStatusResult>> sharedObservable = !TextUtils.isEmpty(device.getDevice().getPuuid()) ?
                    DeviceService.getInstance().getDanaDeviceUpdateStatus(device.getDevice().getPuuid())
                            .onErrorReturn(new Func1<Throwable, BaseResponse<DeviceUpdateStatusResult>>() {
                                @Override
                                public BaseResponse<DeviceUpdateStatusResult> call(Throwable throwable) {
                                    return null;
                                }
                            }) : Observable.just(new BaseResponse<DeviceUpdateStatusResult>());
            // Observable.just emits exactly one item, so zip emits at most once and combines the
            // first item of each source.
            return Observable.zip(Observable.just(device), ownerObservable,
                    sharedObservable, new Func3<DorbevoDevice, BaseResponse<DeviceUpdateStatusResult>, BaseResponse<DeviceUpdateStatusResult>, DorbevoDevice>() {
                        @Override
                        public DorbevoDevice call(DorbevoDevice device,
                                                BaseResponse<DeviceUpdateStatusResult> ownerResult,
                                                BaseResponse<DeviceUpdateStatusResult> sharedResult) {
                            // The uuid result goes to setDeviceUpdateStatusResult and the puuid
                            // result to setPDeviceUpdateStatusResult, each only with a success
                            // code and data.
                            if (device != null && ownerResult != null && ownerResult.getCode() == StateCode.SUCCESS.code
                                    && ownerResult.getData() != null) {
                                device.setDeviceUpdateStatusResult(ownerResult.getData());
                            }
                            if (device != null && sharedResult != null && sharedResult.getCode() == StateCode.SUCCESS.code
                                    && sharedResult.getData() != null) {
                                device.setPDeviceUpdateStatusResult(sharedResult.getData());
                            }
                            return device;
                        }
                    });
        } else {
            // Reached when stage one found no BindDevice; the device passes on with nothing
            // filled, which is what the view gets.
            return Observable.just(device);
        }
    }

    /**
     * Fetches the latest firmware versions for p_model and type, then writes the device's current
     * version codes into that result. It reuses the BindDevice when both its version fields are
     * present and otherwise fetches the record again by uuid.
     */
    private Observable buildVersionObservable(BindDevice device) {
        if (device == null || TextUtils.isEmpty(device.getP_model()) || TextUtils.isEmpty(device.getType())) {
            // Emits null rather than an error, so stage two skips storing versions and still
            // queries update status.
            return Observable.just(null);
        }
        Observable<BaseResponse<DoorbellAppVersionResult>> versionObservable = DeviceService.getInstance().getGatewayVersion(device.getP_model(), device.getType())
                .onErrorReturn(new Func1<Throwable, BaseResponse<DoorbellAppVersionResult>>() {
                    @Override
                    public BaseResponse<DoorbellAppVersionResult> call(Throwable throwable) {
                        return null;
                    }
                });
        Observable<BaseResponse<BindDevice>> deviceInfoObservable;
        // Both version strings are present, so the existing record is wrapped in a success
        // response built here, which skips a second getDeviceInfo request.
        if (!TextUtils.isEmpty(device.getVersion()) && !TextUtils.isEmpty(device.getP_version())) {
            BaseResponse<BindDevice> deviceInfoResponse = new BaseResponse<>();
            deviceInfoResponse.setCode(StateCode.SUCCESS.code);
            deviceInfoResponse.setData(device);
            deviceInfoObservable = Observable.just(deviceInfoResponse);
        } else {
            // Failure becomes null, which leaves the version result without current version codes
            // but still returned.
            deviceInfoObservable = DeviceService.getInstance().getDeviceInfo(device.getUuid()).onErrorReturn(new Func1<Throwable, BaseResponse<BindDevice>>() {
                @Override
                public BaseResponse<BindDevice> call(Throwable throwable) {
                    return null;
                }
            });
        }

        return Observable.zip(versionObservable, deviceInfoObservable, new Func2<BaseResponse<DoorbellAppVersionResult>, BaseResponse<BindDevice>, BaseResponse<DoorbellAppVersionResult>>() {
            @Override
            public BaseResponse<DoorbellAppVersionResult> call(BaseResponse<DoorbellAppVersionResult> versionResult, BaseResponse<BindDevice> deviceInfoResult) {
                if (deviceInfoResult != null && deviceInfoResult.getCode() == StateCode.SUCCESS.code && deviceInfoResult.getData() != null &&
                        versionResult != null && versionResult.getCode() == StateCode.SUCCESS.code && versionResult.getData() != null) {
                    if (versionResult.getData().getGateway() != null) {
                        // The gateway entry gets the record's p_version and the child entry gets
                        // its version; each is set only when that entry exists.
                        versionResult.getData().getGateway().setCurrentVersionCode(deviceInfoResult.getData().getP_version());
                    }
                    if (versionResult.getData().getChild() != null) {
                        versionResult.getData().getChild().setCurrentVersionCode(deviceInfoResult.getData().getVersion());
                    }
                }
                // Returned even when the checks fail, so it may be null or lack current versions;
                // stage two checks it again.
                return versionResult;
            }
        });
    }

    /**
     * Public, so callers can run a single query by passing isLoop false; the upgrade paths always
     * pass true.
     */
    public void pollUpdateStatus(final String deviceId, final boolean isLoop, final int upgradeType) {
        DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl queryDorbevoDeviceUpdateStatus deviceId="
                + deviceId + " isLoop=" + isLoop + " upgradeType=" + upgradeType);
        // Cancels the previous poll before the field is overwritten; otherwise its subscription
        // would be lost and keep repeating with no way to stop it.
        stopUpdatePolling();
        // re-queries the status every 5 seconds until unsubscribed
        subscription = DeviceService.getInstance().getDanaDeviceUpdateStatus(deviceId)
                .onErrorReturn(new Func1<Throwable, BaseResponse<DeviceUpdateStatusResult>>() {
                    @Override
                    public BaseResponse<DeviceUpdateStatusResult> call(Throwable throwable) {
                        // Network errors become null, which reaches onNext's failure branch; that
                        // branch stops polling, so onError is rarely used.
                        return null;
                    }
                })
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        // repeatWhen resubscribes 5000 ms after each completion, so a request
                        // taking 1 s gives roughly one request every 6 s.
                        return observable.delay(5000, TimeUnit.MILLISECONDS);
                    }
                })
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceUpdateStatusResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showUpdateStatusError(e != null ? e.getMessage() : "", upgradeType);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceUpdateStatusResult> baseResponse) {
                        // Success keeps the poll running; getData may be null and is passed to the
                        // view as is.
                        if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                            DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl queryDorbevoDeviceUpdateStatus success deviceId="
                                    + deviceId + " status=" + (baseResponse.getData() != null ? baseResponse.getData().getType() : 0));
                            view.showUpdateStatus(baseResponse.getData(), upgradeType);
                        } else if (view != null) {
                            DorbevoLog.debugCaller("-->> debug DoorBellInfoPresenterImpl queryDorbevoDeviceUpdateStatus fail deviceId="
                                    + deviceId);
                            // Stops polling on a failed or null response. This branch needs a
                            // non-null view, so with view null a failing poll keeps repeating.
                            stopUpdatePolling();
                            view.showUpdateStatusError(baseResponse != null ? baseResponse.getMsg() : "", upgradeType);
                        }
                        // With isLoop false the poll stops after its first response, success or
                        // not.
                        if (!isLoop) {
                            stopUpdatePolling();
                        }
                    }
                });
    }
}

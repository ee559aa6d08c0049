/*
 * Presenter for a device's info screen. It loads device info together with its hardware version,
 * renames the device, checks or polls firmware update status, and sends time, status-light and
 * upgrade commands. Network calls are RxJava observables subscribed on the io scheduler and
 * observed on the Android main thread, while device commands report through listener callbacks.
 * The only mutable state is subscription, which holds the current update-status poll;
 * pollUpdateStatus cancels the previous poll before starting a new one, and stopUpdatePolling
 * cancels it. Results reach the view only when view is non-null.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.R;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.base.DorbevoApplication;
import com.dorbevo.home.bean.camera.DorbevoDevice;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDeviceInfoView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.home.common.helper.camera.DorbevoDeviceHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AppVersionResult;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceUpdateStatusResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.setting.SettingService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoDeviceInfoPresenterImpl implements IDorbevoDeviceInfoPresenter {
    private IDorbevoDeviceInfoView view;
    /**
     * The current update-status poll. It is null until the first pollUpdateStatus call and is
     * replaced by each later call.
     */
    private Subscription subscription;

    public DorbevoDeviceInfoPresenterImpl(IDorbevoDeviceInfoView view) {
        this.view = view;
    }

    /**
     * Chains the device info request into the hardware version request for that device's type,
     * filling one DorbevoDevice created per call. If the info request fails, null goes downstream
     * and the device is emitted unfilled. If only the version request fails, the device is emitted
     * with the info alone.
     */
    private Observable loadDeviceInfo(String deviceId) {
        // Created once per loadDeviceInfo call and shared by both flatMap steps, which fill it in
        // order: device data first, then version data.
        DorbevoDevice device = new DorbevoDevice();

        return DeviceService.getInstance().getDeviceInfo(deviceId)
                .flatMap(new Func1<BaseResponse<BindDevice>, Observable<BaseResponse<AppVersionResult>>>() {
                    @Override
                    public Observable call(BaseResponse bindDeviceBaseResponse) {
                        if (bindDeviceBaseResponse == null || bindDeviceBaseResponse.getCode() != StateCode.SUCCESS.code || bindDeviceBaseResponse.getData() == null) {
                            return Observable.just(null);
                        }
                        device.setDevice((BindDevice) bindDeviceBaseResponse.getData());
                        // The version lookup is keyed by the bound device's type, so a device
                        // without the right type gets a non-success version response and keeps
                        // only its info.
                        return SettingService.getInstance().getHardVersion(((BindDevice) bindDeviceBaseResponse.getData()).getType());
                    }
                })
                .flatMap(new Func1<BaseResponse<AppVersionResult>, Observable<DorbevoDevice>>() {
                    @Override
                    public Observable call(BaseResponse<AppVersionResult> appVersionResultBaseResponse) {
                        if (appVersionResultBaseResponse == null || appVersionResultBaseResponse.getCode() != StateCode.SUCCESS.code || appVersionResultBaseResponse.getData() == null) {
                            return Observable.just(device);
                        }
                        device.setAppVersionResult(appVersionResultBaseResponse.getData());
                        return Observable.just(device);
                    }
                });
    }

    @Override
    public void stopUpdatePolling() {
        // The guard makes stopping repeatable: calling it with no poll, or with an already
        // cancelled one, does nothing.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    // Polls the update status every 5 seconds; stops after the first result unless updating.
    @Override
    public void pollUpdateStatus(String deviceId, boolean updating) {
        // Cancelling first keeps at most one poll live, because subscription only tracks the
        // latest one.
        stopUpdatePolling();

        // repeatWhen resubscribes to just(0L) 5000 ms after each completion. Since just completes
        // at once, ticks arrive about every 5 s without waiting for the previous status request to
        // finish.
        subscription = Observable.just(0L)
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> observable) {
                        return observable.delay(5000, TimeUnit.MILLISECONDS);
                    }
                })
                .flatMap(new Func1<Long, Observable<BaseResponse<DeviceUpdateStatusResult>>>() {
                    @Override
                    public Observable<BaseResponse<DeviceUpdateStatusResult>> call(Long value) {
                        return DeviceService.getInstance()
                                .getDanaDeviceUpdateStatus(deviceId)
                                .onErrorReturn(new Func1<Throwable, BaseResponse<DeviceUpdateStatusResult>>() {
                                    @Override
                                    public BaseResponse<DeviceUpdateStatusResult> call(Throwable throwable) {
                                        DorbevoLog.errorCaller("-->> BellScanPresenter onError throwable " + throwable.getMessage());
                                        return null;
                                    }
                                });
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceUpdateStatusResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Reached only by errors outside the per-request handler, since request
                        // failures are already turned into null items.
                        if (view != null)
                            view.showUpdateStatusError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceUpdateStatusResult> deviceUpdateStatusResultBaseResponse) {
                        // Status is shown only for SUCCESS responses. Other codes and null items
                        // are dropped without telling the view.
                        if (deviceUpdateStatusResultBaseResponse != null && deviceUpdateStatusResultBaseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.showUpdateStatus(deviceUpdateStatusResultBaseResponse.getData());
                        }
                        // When updating is false, the first item stops the poll, even a null item
                        // from a failed request.
                        if (!updating) {
                            stopUpdatePolling();
                        }
                    }
                });

    }

    /**
     * The subscription is not stored, so stopUpdatePolling() does not cancel it. onNext always
     * receives a DorbevoDevice, possibly unfilled.
     */
    @Override
    public void refreshDeviceInfo(String deviceId) {
        loadDeviceInfo(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                if (view != null)
                    view.showDeviceInfoError(throwable.getMessage());
            }

            @Override
            public void onNext(Object o) {
                // The Observer is untyped, so the item needs this cast. loadDeviceInfo's final
                // step emits only DorbevoDevice.
                if (view != null)
                    view.showDevice((DorbevoDevice) o);
            }
        });
    }

    @Override
    public void loadUpdateStatus(String deviceId) {
        DeviceService.getInstance().getDanaDeviceUpdateStatus(deviceId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceUpdateStatusResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (view != null)
                            view.showUpdateStatusError(throwable.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceUpdateStatusResult> deviceUpdateStatusResultBaseResponse) {
                        if (deviceUpdateStatusResultBaseResponse != null && deviceUpdateStatusResultBaseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                            view.showUpdateStatus(deviceUpdateStatusResultBaseResponse.getData());
                        }
                    }
                });
    }

    @Override
    public void renameDevice(final String deviceId, final String deviceName) {
        DeviceService.getInstance().updateDeviceName(deviceId, deviceName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                if (view != null)
                    view.showRenameResult(DorbevoApplication.getInstance().getString(R.string.rename_failed));
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code && view != null) {
                    DorbevoDeviceHelper.updateDeviceName(1, deviceId, deviceName);
                    view.showRenameResult("SUCCESS");
                } else if (view != null) {
                    view.showRenameResult(DorbevoApplication.getInstance().getString(R.string.rename_failed));
                }
            }
        });
    }

    @Override
    public void syncTime(String deviceId, int minute, float endTime, int status) {
        DeviceCmdService.getInstance(BaseApplication.mCtx).setTime(deviceId, minute, endTime, status, new OnActionResultListener() {
            @Override
            public void onResult(int i) {
                if (i == 0) {
                    if (view != null)
                        view.showSyncTimeResult("SUCCESS");
                } else {
                    if (view != null)
                        view.showSyncTimeResult("ERROR");
                }
            }
        });

    }

    @Override
    public void setStatusLight(String user, String deviceId, boolean enabled) {
        DeviceCmdApi.getInstance().setLed(user, deviceId, enabled, new OnActionResultListener() {
            @Override
            public void onResult(int result) {
                if (view == null) {
                    return;
                }

                if (result == 0) {
                    view.showStatusLightResult(true);
                } else {
                    view.showStatusLightResult(false);
                }
            }
        });
    }

    /**
     * If the upgrade command is accepted, polling starts with updating set to true. That poll
     * replaces any running one and continues until stopUpdatePolling() cancels it.
     */
    @Override
    public void upgradeFirmware(final String deviceId, String model, String version, String file) {
        DeviceCmdService.getInstance(BaseApplication.mCtx).upgrade(deviceId, model, version, file, new OnActionResultListener() {
            @Override
            public void onResult(int i) {
                if (i == 0) {
                    // Polling starts before the view is told, and it starts even when view is
                    // null.
                    pollUpdateStatus(deviceId, true);
                    if (view != null)
                        view.showUpgradeResult("SUCCESS");
                } else {
                    if (view != null)
                        view.showUpgradeResult("ERROR");
                }
            }
        });
    }

    @Override
    public void loadStatusLight(String user, String deviceId) {
        DeviceCmdApi.getInstance().getLed(user, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int result, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (view == null) {
                    return;
                }
                view.showCmdResult(success, result, deviceCmdResultEntity);
            }
        });
    }


}

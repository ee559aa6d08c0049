/*
 * Runs the camera settings screen: it reads settings, toggles features, loads cloud plan info, and
 * removes or resets devices. Setting reads and writes go through DeviceCmdApi callbacks. Cloud
 * calls are RxJava Observables that run on the io scheduler and are observed on the main thread.
 * Removal is a chain: an optional cloud plan cancel, then an optional unbind through the device
 * command service, then a cloud delete that clears the local caches before the view hears the
 * result.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDeviceSettingView;
import com.dorbevo.home.common.cache.DeviceConnectionCache;
import com.dorbevo.home.common.cache.DeviceInfoCache;
import com.dorbevo.home.common.cache.DeviceListCache;
import com.dorbevo.home.common.cache.GatewayDeviceCache;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.dao.DeviceCacheService;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.PackInfoResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.listener.OnActionResultListener;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Presenter of the camera settings screen. Device commands go through DeviceCmdApi (which keeps
 * the command cache) or DeviceCmdService; the device record, removal and the cloud plan go
 * through the cloud. Results reach the view as "SUCCESS" or "ERROR" where the view takes a string.
 * destroy() drops the view, and every callback checks it first.
 */
public class DorbevoDeviceSettingPresenterImpl implements IDorbevoDeviceSettingPresenter {
    /**
     * Not final because destroy() sets it to null; callbacks that arrive later find null here.
     */
    private IDorbevoDeviceSettingView view;
    /**
     * Taken once with the application context; only unbind and reset use it, while every other
     * command goes through the DeviceCmdApi singleton.
     */
    private final DeviceCmdService cmdService;

    public DorbevoDeviceSettingPresenterImpl(IDorbevoDeviceSettingView view) {
        this.view = view;
        this.cmdService = DeviceCmdService.getInstance(BaseApplication.mCtx);
    }

    @Override
    public void destroy() {
        // Requests already in flight are not cancelled: their callbacks still run, and a removal
        // chain that has started still reaches the cloud delete and cache clearing.
        view = null;
    }

    @Override
    public void getDevice(String uuid) {
        // Only a response with the success code reaches the view; a failure code or a network
        // error gives the view no callback at all, and the error is only logged.
        DeviceService.getInstance().getDeviceInfo(uuid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<BindDevice>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        DorbevoLog.debugCaller("-->> DorbevoDeviceSettingPresenterImpl getDevice onError " + e.getMessage());
                    }

                    @Override
                    public void onNext(BaseResponse<BindDevice> response) {
                        if (view != null && response != null && response.getCode() == StateCode.SUCCESS.code) {
                            view.showBindDevice(response.getData());
                        }
                    }
                });
    }

    /** All settings of a camera; the view syncs motion tracking from the entity. */
    @Override
    public void loadDeviceSetting(String userId, String uuid) {
        // The result goes to the view unfiltered, failure codes included, so the view decides what
        // a failed read shows.
        DeviceCmdApi.getInstance().getAllSettingsV2(userId, uuid, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                if (view != null) {
                    view.showDeviceSetting(isSuccess, code, resultEntity);
                }
            }
        });
    }

    @Override
    public void loadSubDeviceSetting(String userId, String uuid) {
        DeviceCmdApi.getInstance().getDoorbellInfo(userId, uuid, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                if (view != null) {
                    view.showSubDeviceSetting(isSuccess, code, resultEntity);
                }
            }
        });
    }

    /** The doorbell alarm is the doorbell's tamper alarm. */
    @Override
    public void loadDoorbellAlarm(String userId, String uuid) {
        DeviceCmdApi.getInstance().getTamper(userId, uuid, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                // A failed read never reaches the view, and when it does call the view the first
                // argument is always true.
                if (view != null && isSuccess && resultEntity != null) {
                    view.showDoorbellAlarm(true, resultEntity.isTamperOn());
                }
            }
        });
    }

    @Override
    public void loadPackInfo(String uuid, int type) {
        // type is passed straight to the plan lookup and selects which kind of plan is fetched.
        Observable<BaseResponse<PackInfoResult>> request = PackService.getInstance().getPackInfoByType(uuid, type);
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<PackInfoResult>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showPackInfo("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PackInfoResult> response) {
                        if (view == null) {
                            return;
                        }
                        // A null response or any non-success code is shown as ERROR with null
                        // data, the same as a network error in onError.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            view.showPackInfo("SUCCESS", response.getData());
                        } else {
                            view.showPackInfo("ERROR", null);
                        }
                    }
                });
    }

    @Override
    public void setMotionTracking(String userId, String uuid, boolean enabled) {
        DeviceCmdApi.getInstance().setMotionTrack2(userId, uuid, enabled, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (view != null) {
                    // Only code 0 counts as success; any other code, for example -1, becomes
                    // ERROR.
                    view.showMotionTrackingResult(code == 0 ? "SUCCESS" : "ERROR");
                }
            }
        });
    }

    @Override
    public void setDoorbellAlarm(String userId, String uuid, boolean enabled) {
        DeviceCmdApi.getInstance().setTamper(userId, uuid, enabled, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (view != null) {
                    // Unlike the other setters, this result reaches the view as a boolean rather
                    // than a string.
                    view.showDoorbellAlarmResult(code == 0);
                }
            }
        });
    }

    /** An own camera that is online is unbound first; the cloud delete runs whatever it answers. */
    @Override
    public void removeDevice(final String uuid, final String userId, String region, boolean isOnline, boolean isMyDevice) {
        // Only an own camera that is online is unbound; a shared or offline camera goes straight
        // to the cloud delete. The unbind code is only logged, so a failed unbind (say code -1)
        // still deletes.
        if (isMyDevice && isOnline) {
            // The empty parent id marks a top-level camera, whereas removeSubDevice passes the
            // hub's id here.
            cmdService.camUnbind(uuid, "", new OnActionResultListener() {
                @Override
                public void onResult(int code) {
                    DorbevoLog.debugCaller("-->> DorbevoDeviceSettingPresenterImpl camUnbind code=" + code);
                    // A null parentId makes deleteDevice use the plain device delete and skip the
                    // hub's list.
                    deleteDevice(userId, uuid, null);
                }
            });
        } else {
            deleteDevice(userId, uuid, null);
        }
    }

    /** A sub device is unbound through its hub, then deleted from the cloud and the hub's list. */
    @Override
    public void removeSubDevice(final String parentId, final String uuid, final String userId, String region, boolean isOnline, boolean isMyDevice) {
        // isMyDevice is not read here; being online alone decides whether the hub is asked to
        // unbind.
        if (isOnline) {
            cmdService.camUnbind(uuid, parentId, new OnActionResultListener() {
                @Override
                public void onResult(int code) {
                    DorbevoLog.debugCaller("-->> DorbevoDeviceSettingPresenterImpl sub camUnbind code=" + code);
                    deleteDevice(userId, uuid, parentId);
                }
            });
        } else {
            deleteDevice(userId, uuid, parentId);
        }
    }

    @Override
    public void removeDeviceWithCloud(final String uuid, final String userId, final String region, final boolean isOnline, final boolean isMyDevice) {
        // The plan is cancelled first. If that fails, removal never starts, and the view hears
        // showTitle("ERROR") instead of a remove result.
        cancelCloud(uuid, new Runnable() {
            @Override
            public void run() {
                removeDevice(uuid, userId, region, isOnline, isMyDevice);
            }
        });
    }

    @Override
    public void removeSubDeviceWithCloud(final String parentId, final String uuid, final String userId, final String region, final boolean isOnline) {
        cancelCloud(uuid, new Runnable() {
            @Override
            public void run() {
                // true is passed for isMyDevice, although removeSubDevice does not read that flag.
                removeSubDevice(parentId, uuid, userId, region, isOnline, true);
            }
        });
    }

    @Override
    public void resetDevice(String userId, String uuid) {
        // userId is not used; the reset command carries only the device id.
        cmdService.hubReset(uuid, resetListener());
    }

    @Override
    public void resetSubDevice(String parentId) {
        // The reset is sent with parentId, so it goes to the hub itself rather than to a sub
        // device id.
        cmdService.hubReset(parentId, resetListener());
    }

    /**
     * Builds a new listener per call; both reset methods share the same success/error mapping,
     * where code 0 is SUCCESS.
     */
    private OnActionResultListener resetListener() {
        return new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (view != null) {
                    view.showResetResult(code == 0 ? "SUCCESS" : "ERROR");
                }
            }
        };
    }

    /** Ends the device's cloud plan; the removal runs only when that succeeded. */
    private void cancelCloud(String uuid, final Runnable onCancelled) {
        Observable<BaseResponse> request = PackService.getInstance().cancelPackOrder(uuid);
        request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showTitle("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            // This runs on the main thread without checking view, so the removal
                            // continues even after destroy().
                            onCancelled.run();
                        } else if (view != null) {
                            view.showTitle("ERROR");
                        }
                    }
                });
    }

    /**
     * Deletes the device from the cloud; SUCCESS and UUID_NOT_EXISTED (already gone) clear the
     * local caches, and for a sub device (parentId set) its hub's list too.
     */
    private void deleteDevice(final String userId, final String uuid, final String parentId) {
        // parentId picks the endpoint: null uses the plain device delete, and anything else uses
        // the bell hub delete.
        Observable<BaseResponse> request = parentId == null ? DeviceService.getInstance().deleteDevice(uuid)
                : DeviceService.getInstance().deleteBellHub(uuid);
        // The flatMap sits before observeOn, so with subscribeOn(io) the cache clearing runs on
        // the io thread and is done before onNext reaches the view.
        request.flatMap(new Func1<BaseResponse, Observable<BaseResponse>>() {
            @Override
            public Observable<BaseResponse> call(BaseResponse response) {
                // UUID_NOT_EXISTED counts as success, so a device the cloud has already dropped is
                // still cleared locally and reported as removed.
                if (response != null && (response.getCode() == StateCode.SUCCESS.code || response.getCode() == StateCode.UUID_NOT_EXISTED.code)) {
                    DeviceInfoCache.getInstance().removeDeviceInfo(uuid);
                    DeviceListCache.getInstance().remove(uuid);
                    DeviceCacheService.getInstance().removeDevice(userId, uuid);
                    DeviceConnectionCache.getInstance().removeDevice(uuid);
                    if (parentId != null) {
                        // Only a sub device is removed from its hub's device list.
                        GatewayDeviceCache.getInstance().deleteDevice(parentId, uuid);
                    }
                }
                // The response is passed on unchanged, so onNext checks the same codes again to
                // decide what to tell the view.
                return Observable.just(response);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Errors from the request or from the cache clearing in flatMap both end here as
                // ERROR.
                if (view != null) {
                    view.showRemoveResult("ERROR");
                }
            }

            @Override
            public void onNext(BaseResponse response) {
                if (view != null) {
                    // Success and UUID_NOT_EXISTED both show SUCCESS, matching the cases in which
                    // the caches were cleared.
                    view.showRemoveResult(response != null && (response.getCode() == StateCode.SUCCESS.code || response.getCode() == StateCode.UUID_NOT_EXISTED.code) ? "SUCCESS" : "ERROR");
                }
            }
        });
    }
}

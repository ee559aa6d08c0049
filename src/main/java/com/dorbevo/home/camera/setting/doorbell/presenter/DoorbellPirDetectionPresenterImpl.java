/*
 * Drives the doorbell motion-detection settings screen: it sends device commands through
 * DeviceCmdApi and DeviceCmdService, calls the REST services through RxJava chains, and reports
 * each result to the one view it holds. PIR writes are read-modify-write: when the caller has no
 * PirState, the current one is read from the device, one field is changed, and the whole state is
 * written back through savePirState. Saving AI detection zones may switch PIR on first, and in
 * that case the zone upload runs only after the PIR write returns. Loading the PIR plan fetches
 * the stored timing config and seeds a default when none parses. It then shows the schedule and
 * pushes the plan to the device only when the device's copy differs.
 */
package com.dorbevo.home.camera.setting.doorbell.presenter;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.camera.setting.doorbell.view.IDoorbellPirDetectionView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.home.common.helper.camera.DeviceSettingHelper;
import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.network.base.bean.entity.DeviceConfig;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.SensitivityLevel;
import com.dorbevo.sdk.device.bean.hub.PirPlan;
import com.dorbevo.sdk.device.bean.hub.PirState;
import com.dorbevo.sdk.listener.OnActionResultListener;
import com.dorbevo.sdk.listener.OnGetPirPlanListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DoorbellPirDetectionPresenterImpl implements IDoorbellPirDetectionPresenter {
    /**
     * Target for every result. A null view makes the callbacks skip their UI updates, and each
     * callback that touches the view checks it first.
     */
    IDoorbellPirDetectionView view;

    public DoorbellPirDetectionPresenterImpl(IDoorbellPirDetectionView view) {
        this.view = view;
    }

    @Override
    public void setMotionEnabled(String userId, String deviceId, boolean  enable) {
        // The view gets code == 0 as the outcome, not the requested enable value, so a failed
        // switch reports false whichever way it was set.
        DeviceCmdApi.getInstance().setPdMode(userId, deviceId, enable, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (DoorbellPirDetectionPresenterImpl.this.view == null) {
                    return;
                }
                DoorbellPirDetectionPresenterImpl.this.view.showPirEnabled(code == 0);
            }
        });
    }

    @Override
    public void getPdZoneRects(String userId, String deviceId) {
        DeviceCmdApi.getInstance().getPdZone(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity entity) {
                if (view == null) {
                    return;
                }
                // Rects are shown only when the call succeeded and returned a zone; any other
                // outcome sends false with a null list.
                if (success && entity.getPdZone() != null) {
                    view.showZoneRects(true, entity.getPdZone().getRects());
                } else {
                    view.showZoneRects(false, null);
                }
            }
        });
    }

    @Override
    public void loadDoorbellInfo(String userId, String deviceId) {
        DeviceCmdApi.getInstance().getDoorbellInfo(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity entity) {
                if (DoorbellPirDetectionPresenterImpl.this.view == null) {
                    return;
                }
                // Passes success, code and entity through unchanged and leaves their reading to
                // the view.
                DoorbellPirDetectionPresenterImpl.this.view.showDoorbellInfo(success, code, entity);
            }
        });
    }

    @Override
    public void getDeviceAiConfig(String deviceId) {
        // Runs on io and delivers on the main thread. A network error and a non-success code both
        // end in showAiConfig(false, null).
        DeviceService.getInstance().getDeviceAiConfig(deviceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse<List<AwsAiDetection>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showAiConfig(false, null);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AwsAiDetection>> response) {
                        if (view == null) {
                            return;
                        }
                        // A null response counts as a failure, the same as a non-success code.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            view.showAiConfig(true, response.getData());
                        } else {
                            view.showAiConfig(false, null);
                        }
                    }
                });
    }

    @Override
    public void refreshCloudPackage(String deviceId, String uuid) {
        // Two requests run in sequence: user info first, then the cloud package for uuid. The
        // user-info step only has side effects, and its response is passed on whatever its code.
        // So the package lookup runs even when user info failed, and only an exception skips
        // straight to onError.
        AccountService.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<BaseResponse<UserInfoResult>>>() {
                    @Override
                    public Observable<BaseResponse<UserInfoResult>> call(BaseResponse<UserInfoResult> response) {
                        // Runs on the main thread because of the observeOn just above. On a
                        // successful response with data, it caches the free cloud status for
                        // deviceId in BasisData and posts UserCloudUpdateEvent so that other
                        // subscribers see the same value.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            UserInfoResult userInfoResult = response.getData();
                            BasisData.getInstance().setFreeCloudStatus(deviceId, userInfoResult.getFree_cloud_status());
                            EventBus.getDefault().post(new UserCloudUpdateEvent(userInfoResult.getFree_cloud_status()));
                        }
                        return Observable.just(response);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<BaseResponse<CloudPackageResult>>>() {
                    @Override
                    public Observable<BaseResponse<CloudPackageResult>> call(BaseResponse<UserInfoResult> baseResponse) {
                        // Runs on an io thread after observeOn(Schedulers.io()). The user-info
                        // response is ignored, and only uuid picks the package.
                        return PackService.getInstance().getCloudPackInfo(uuid);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CloudPackageResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view == null) {
                            return;
                        }
                        view.showCloudPackage(false, null);
                    }

                    @Override
                    public void onNext(BaseResponse<CloudPackageResult> response) {
                        if (view == null) {
                            return;
                        }
                        // As in getDeviceAiConfig, a null response or a non-success code shows
                        // false with no package.
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            view.showCloudPackage(true, response.getData());
                        } else {
                            view.showCloudPackage(false, null);
                        }
                    }
                });
    }

    @Override
    public void setSensitivity(String userId, String deviceId, PirState pirState, SensitivityLevel level) {
        // With no PirState from the caller, the current state is read from the device first. If
        // that read fails or returns no state, nothing is written and the view is not called. A
        // supplied PirState is changed in place before saving. Either way isSendAi is false, so no
        // AI zones are uploaded.
        if (pirState == null) {
            DeviceCmdApi.getInstance().getPirMode(userId, deviceId, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean success, int code, DeviceCmdResultEntity entity) {
                    if (DoorbellPirDetectionPresenterImpl.this.view == null) {
                        return;
                    }
                    if (success && entity != null && entity.getPirState() != null) {
                        PirState pirState = entity.getPirState();
                        pirState.sensitivityLevel = level;
                        DoorbellPirDetectionPresenterImpl.this.savePirState(userId, deviceId, pirState, false, null);
                    }
                }
            });
        } else {
            pirState.sensitivityLevel = level;
            savePirState(userId, deviceId, pirState, false, null);
        }
    }

    @Override
    public void setPirState(String userId, String deviceId, PirState pirState, boolean enabled, List zones) {
        // Same read-modify-write as setSensitivity, but the save passes isSendAi true, so the
        // zones are uploaded after the PIR write returns.
        if (pirState == null) {
            DeviceCmdApi.getInstance().getPirMode(userId, deviceId, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean success, int code, DeviceCmdResultEntity entity) {
                    if (DoorbellPirDetectionPresenterImpl.this.view == null) {
                        return;
                    }
                    if (success && entity != null && entity.getPirState() != null) {
                        PirState pirState = entity.getPirState();
                        pirState.enable = enabled;
                        DoorbellPirDetectionPresenterImpl.this.savePirState(userId, deviceId, pirState, true, zones);
                    }
                }
            });
        } else {
            pirState.enable = enabled;
            DoorbellPirDetectionPresenterImpl.this.savePirState(userId, deviceId, pirState, true, zones);
        }
    }

    @Override
    public void dispatchAiConfig(String userId, String deviceId, List zones) {
        // When CollectionUtil.isEmpty holds for zones, no request is made at all, and the view is
        // told the save succeeded with the same list echoed back.
        if (CollectionUtil.isEmpty(zones)) {
            if (view == null) {
                return;
            }
            view.showAiConfigSaved(true, zones);
            return;
        }

        // PIR must be switched on first when any AI detection is enabled
        boolean useZone = false;
        // Each element is cast to AwsAiDetection, so any other type throws ClassCastException,
        // while null elements are skipped. The loop stops at the first switch equal to 1; for
        // example, switches 0, null, 1 set useZone on the third element.
        for (Object item : zones) {
            AwsAiDetection zone = (AwsAiDetection) item;
            if (zone != null) {
                if (zone.getSwitch() == 1) {
                    useZone = true;
                    break;
                }
            }
        }
        // When no zone is switched on, the upload goes straight to the server and PIR is left as
        // it is.
        if (useZone) {
            enablePirThenSave(userId, deviceId, zones);
        } else {
            saveAiConfig(deviceId, zones);
        }
    }

    @Override
    public void loadPirPlan(String deviceId, boolean toastError) {
        // Only forwards to loadDeviceConfig, where toastError decides whether the plan is synced
        // to the device.
        loadDeviceConfig(deviceId, toastError);
    }

    /**
     * Writes pirState to the device. When isSendAi is true, zones are uploaded through
     * saveAiConfig after the write returns. The view then gets two reports: showPirState here and
     * showAiConfigSaved later from the upload.
     */
    private void savePirState(String userId, String deviceId, PirState pirState, boolean isSendAi, List zones) {
        DeviceCmdApi.getInstance().setPirMode(userId, deviceId, pirState, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                // Runs before the view check and whatever the code, so the upload is attempted
                // even when the PIR write failed or the view is gone.
                if (isSendAi) {
                    saveAiConfig(deviceId, zones);
                }
                if (DoorbellPirDetectionPresenterImpl.this.view == null) {
                    return;
                }
                // code == 0 is the success flag, and isSendAi tells the view whether an AI save
                // follows.
                DoorbellPirDetectionPresenterImpl.this.view.showPirState(code == 0, pirState, isSendAi);
            }
        });
    }

    /**
     * Uploads the zones. On success the view receives the same zones list that was passed in; any
     * failure, a null response included, reports false with null.
     */
    private void saveAiConfig(String deviceId, List zones) {
        DeviceService.getInstance().updateDeviceAiConfig(deviceId, zones)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                if (view == null) {
                    return;
                }
                view.showAiConfigSaved(false, null);
            }

            @Override
            public void onNext(BaseResponse response) {
                if (view == null) {
                    return;
                }
                if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                    view.showAiConfigSaved(true, zones);
                } else {
                    view.showAiConfigSaved(false, null);
                }
            }
        });
    }

    /**
     * This reads the device's PIR mode. If it is already on, the zones are uploaded. If it is off,
     * PIR is switched on through savePirState, which then uploads the zones. A failed read reports
     * showAiConfigSaved(false, null).
     */
    private void enablePirThenSave(String userId, String deviceId, List zones) {
        DeviceCmdApi.getInstance().getPirMode(userId, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean success, int code, DeviceCmdResultEntity entity) {
                // Returning here when there is no view also skips the PIR write and the upload, so
                // nothing is saved.
                if (view == null) {
                    return;
                }
                if (success && entity != null && entity.getPirState() != null) {
                    PirState pirState = entity.getPirState();
                    if (pirState.enable) {
                        saveAiConfig(deviceId, zones);
                    } else {
                        pirState.enable = true;
                        savePirState(userId, deviceId, pirState, true, zones);
                    }
                } else {
                    view.showAiConfigSaved(false, null);
                }
            }
        });
    }

    /**
     * Writes pirState and reports the result with isSendAi false; it never uploads zones.
     */
    private void updatePirState(String userId, String deviceId, PirState pirState) {
        DeviceCmdApi.getInstance().setPirMode(userId, deviceId, pirState, new OnActionResultListener() {
            @Override
            public void onResult(int code) {
                if (view == null) {
                    return;
                }
                view.showPirState(code == 0, pirState, false);
            }
        });
    }

    /**
     * Fetches the device record, turns its app_timing_config JSON into a DeviceConfig and hands
     * the result to the view as a schedule list. When no config parses, the default config is
     * uploaded with updateTimingConfig and is used only if that upload succeeds.
     */
    public void loadDeviceConfig(String deviceId, boolean toastError) {
        DeviceService.getInstance().getDeviceInfo(deviceId)
                .flatMap(new Func1<BaseResponse<BindDevice>, Observable<BaseResponse<DeviceConfig>>>() {
                    @Override
                    public Observable<BaseResponse<DeviceConfig>> call(BaseResponse<BindDevice> response) {
                        BaseResponse<DeviceConfig> result = new BaseResponse<>();
                        // The code mirrors the device-info response, or is FAILED when there is
                        // none. With a non-success code the data stays null and onNext shows
                        // ERROR.
                        result.setCode(response != null ? response.getCode() : StateCode.FAILED.code);
                        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                            DeviceConfig deviceConfig = GsonHelper.convertJson(response.getData().getApp_timing_config(), DeviceConfig.class);
                            if (deviceConfig == null) {
                                // No stored config yet: upload the default one and use it
                                String configStr = GsonHelper.convertToJson(DeviceSettingHelper.getDefaultDeviceConfig());
                                return DeviceService.getInstance().updateTimingConfig(deviceId, configStr)
                                        .flatMap(new Func1<BaseResponse, Observable<BaseResponse<DeviceConfig>>>() {
                                    @Override public Observable<BaseResponse<DeviceConfig>> call(BaseResponse response) {
                                        // A failed upload yields FAILED with no data, which onNext
                                        // shows as ERROR.
                                        BaseResponse<DeviceConfig> result = new BaseResponse<>();
                                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                                            result.setCode(StateCode.SUCCESS.code);
                                            result.setData(DeviceSettingHelper.getDefaultDeviceConfig());
                                        } else {
                                            result.setCode(StateCode.FAILED.code);
                                        }
                                        return Observable.just(result);
                                    }
                                });
                            } else {
                                result.setData(deviceConfig);
                            }
                        }
                        return Observable.just(result);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<DeviceConfig>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (DoorbellPirDetectionPresenterImpl.this.view != null) {
                            DoorbellPirDetectionPresenterImpl.this.view.showScheduleList("ERROR", null);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<DeviceConfig> response) {
                        if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                            if (DoorbellPirDetectionPresenterImpl.this.view != null) {
                                DoorbellPirDetectionPresenterImpl.this.view.showScheduleList("SUCCESS", DeviceSettingHelper.convertPlanList(response.getData()));
                                // The plan is synced only when toastError is true or the config
                                // has no PIR plan entries. For example, toastError false with
                                // three entries returns here, while the same flag with an empty
                                // list goes on to sync.
                                if (!toastError && response.getData() != null && CollectionUtil.isNotEmpty(response.getData().getPIRPlanList())) {
                                    return;
                                }
                                PirPlan pirPlan = DeviceSettingHelper.convertPirPlan(response.getData());
                                // convertPirPlan may give null, and then no sync is attempted.
                                if (pirPlan != null) {
                                    syncPirPlan(deviceId, pirPlan.plan);
                                }
                            }
                        } else {
                            if (DoorbellPirDetectionPresenterImpl.this.view != null) {
                                DoorbellPirDetectionPresenterImpl.this.view.showScheduleList("ERROR", null);
                            }
                        }
                    }
                });
    }

    /**
     * Plans must hold exactly 336 flags; null or any other length is dropped without notice. The
     * device's result code is ignored.
     */
    public void sendPirPlan(String deviceId, boolean[] isPirPlan) {
        if (isPirPlan == null || isPirPlan.length != 336) {
            return;
        }
        DeviceSettingHelper.logPirPlan("-->> debug DevicePIRPresenter setPirPlan ", isPirPlan);
        PirPlan pirPlan = new PirPlan();
        pirPlan.plan = isPirPlan;
        DeviceCmdService.getInstance(BaseApplication.mCtx).camSetPIRPlan(deviceId, pirPlan, new OnActionResultListener() {
            @Override public void onResult(int code) {
            }
        });
    }

    /**
     * Reads the device's plan to compare it with isPirPlan. Both must hold 336 flags, and a
     * non-zero code, a null list or a wrong length ends the sync with nothing sent.
     */
    public void syncPirPlan(String deviceId, boolean[] isPirPlan) {
        if (isPirPlan == null || isPirPlan.length != 336) {
            return;
        }
        DeviceCmdService.getInstance(BaseApplication.mCtx).camGetPIRPlan(deviceId, new OnGetPirPlanListener() {
            @Override public void onGetPirPlan(int code, boolean[] pirList) {
                DorbevoLog.debugCaller("-->> debug DevicePIRPresenter syncPirPlan {r onGetPirPlan code=" + code);
                if (code != 0 || pirList == null || pirList.length != 336) {
                    return;
                }
                DeviceSettingHelper.logPirPlan("-->> debug DevicePIRPresenter pirPlan ", isPirPlan);
                DeviceSettingHelper.logPirPlan("-->> debug DevicePIRPresenter pirList ", pirList);
                boolean isPirPlanSame = true;
                // Element-wise comparison that stops at the first difference. For example, arrays
                // that differ only at index 5 set isPirPlanSame to false and trigger sendPirPlan.
                for (int i = 0; i < isPirPlan.length; i++) {
                    if (isPirPlan[i] != pirList[i]) {
                        isPirPlanSame = false;
                        break;
                    }
                }
                DorbevoLog.debugCaller("-->> debug DevicePIRPresenter syncPirPlan {r onGetPirPlan isPirPlanSame=" + isPirPlanSame);
                // Push the plan only when the device's copy differs
                if (!isPirPlanSame) {
                    sendPirPlan(deviceId, isPirPlan);
                }
            }
        });
    }
}

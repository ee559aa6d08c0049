/*
 * Drives a camera's detection settings screen by sending device commands and cloud service
 * requests and handing each outcome to a single view. Most public methods start one asynchronous
 * request, either through a DeviceCmdApi callback or an RxJava observable, and the callback passes
 * the view a success flag plus any data. The only shared state is the view field, which every
 * callback checks for null first. Saving object-detection choices is a chain: setDetectionObjects
 * checks whether any entry is switched on, may query the motion level and raise it to High, and
 * then re-enters setDetectionObjects before saveAiDetections uploads the list.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.kv.BasisData;
import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.home.bean.camera.AlarmLevel;
import com.dorbevo.home.bean.eventBus.UserCloudUpdateEvent;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDetectionView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.network.account.AccountService;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.AwsAiDetection;
import com.dorbevo.network.base.bean.entity.CloudPackageResult;
import com.dorbevo.network.base.bean.entity.UserInfoResult;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.network.pack.PackService;
import com.dorbevo.sdk.device.bean.MotionDetectLevel;
import com.dorbevo.sdk.device.bean.SoundDetectLevel;
import com.dorbevo.sdk.listener.OnActionResultListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoDetectionPresenterImpl implements IDorbevoDetectionPresenter {
    /**
     * Set once by the constructor. Every callback returns early when it is null, so results that
     * arrive without a view are dropped.
     */
    private IDorbevoDetectionView view;

    public DorbevoDetectionPresenterImpl(IDorbevoDetectionView view) {
        this.view = view;
    }

    @Override
    public void loadDetectionConfig(final String uid, final String deviceId) {
        // Two requests run in sequence. User info is fetched first, then the cloud package for
        // deviceId. Only the package response reaches the observer, on the main thread.
        AccountService.getInstance().getUserInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<BaseResponse<UserInfoResult>>>() {
                    @Override
                    public Observable call(BaseResponse result) {
                        // Only a successful response with data updates the stored free-cloud
                        // status for uid and posts the update event. Any other response passes
                        // through unchanged.
                        if (null != result && result.getCode() == StateCode.SUCCESS.code && null != result.getData()) {
                            UserInfoResult userInfoResult = (UserInfoResult)result.getData();
                            BasisData.getInstance().setFreeCloudStatus(uid, userInfoResult.getFree_cloud_status());
                            EventBus.getDefault().post(new UserCloudUpdateEvent(userInfoResult.getFree_cloud_status()));
                        }
                        // The response is re-emitted whatever its code, so the package request
                        // still runs after an unsuccessful user-info response. It does not run
                        // after a thrown error, which goes straight to onError.
                        return Observable.just(result);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                .flatMap(new Func1<BaseResponse<UserInfoResult>, Observable<BaseResponse<CloudPackageResult>>>() {
                    @Override
                    public Observable call(BaseResponse result) {
                        // The user-info result is ignored here; the package request depends only
                        // on deviceId.
                        return PackService.getInstance().getCloudPackInfo(deviceId);
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<CloudPackageResult>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        // An error from either request lands here. For example, a network failure
                        // on user info means the package is never requested, and the view gets a
                        // failure with null data.
                        view.showCloudPackage(false, null);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (null == view) {
                            return;
                        }
                        // A null response or a non-success code is reported the same way as an
                        // error.
                        if (result == null || result.getCode() != StateCode.SUCCESS.code) {
                            view.showCloudPackage(false, null);
                            return;
                        }
                        view.showCloudPackage(true, (CloudPackageResult) result.getData());
                    }
                });
    }

    @Override
    public void loadDetectionState(String uid, final String deviceId) {
        // Reads the cry-detection switch. On failure or a null entity the view gets (false,
        // false), so the switch shows off as well as failed.
        DeviceCmdApi.getInstance().getDetectCry(uid, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int tag, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (null == view) {
                    return;
                }
                if (!isSuccess || null == deviceCmdResultEntity) {
                    view.showSwitchState(false, false);
                    return;
                }
                view.showSwitchState(true, deviceCmdResultEntity.isCryDetectOpen());
            }
        });
    }

    @Override
    public void refreshDetection(String uid, final String deviceId) {
        // Fetches all settings in one call and splits out the sound and motion levels.
        DeviceCmdApi.getInstance().getAllSettingsV2(uid, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int tag, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (null == view) {
                    return;
                }
                if (!isSuccess) {
                    // On failure, both levels are reported as Close.
                    view.showAlarmLevels(false, AlarmLevel.Close, AlarmLevel.Close);
                    return;
                }
                // The device's integer levels are mapped to AlarmLevel values; sound comes first
                // in the showAlarmLevels call.
                AlarmLevel soundDetectLevel = AlarmLevel.getAlarmLevel(deviceCmdResultEntity.getSoundDetectLevel());
                AlarmLevel motionDetectLevel = AlarmLevel.getAlarmLevel(deviceCmdResultEntity.getMotionDetectLevel());
                view.showAlarmLevels(true, soundDetectLevel, motionDetectLevel);
            }
        });
    }

    @Override
    public void toggleDetection(String uid, final String deviceId) {
        // Reads the sound alert plan and passes its schedules to showItems. If the request fails,
        // the entity or plan is null, or the view is gone, the view hears nothing, not even a
        // failure.
        DeviceCmdApi.getInstance().getSoundAlertPlan(uid, deviceId, new OnGetDeviceCmdResultListener(){
            @Override
            public void onResult(boolean isSuccess, int tag, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (isSuccess && null != view && null != deviceCmdResultEntity && null != deviceCmdResultEntity.getSoundDetectPlanResult()) {
                    // Conversion of the plan list is shared with the schedule presenter through
                    // its static helper.
                    List schedules = DorbevoDetectionSchedulePresenterImpl.toDetectionSchedules(deviceCmdResultEntity.getSoundDetectPlanResult().getPlans());
                    view.showItems(true, schedules);
                }
            }
        });
    }

    @Override
    public void setDetectionSensitivity(String uid, final String deviceId, final int type, AlarmLevel level) {
        // The type is also forwarded as the sensitivity argument, so showAlarmLevel gets 0 or 1
        // back and the view can tell which control the result belongs to.
        final AlarmLevel finalLevel = level;
        // type 0: motion detection, type 1: sound detection
        if (type == 0) {
            setMotionDetectLevel(uid, deviceId, type, finalLevel);
        } else if (type == 1) {
            setSoundDetectLevel(uid, deviceId, type, finalLevel);
        }
    }

    @Override
    public void loadDetectionSchedule(String uid, final String deviceId) {
        // Same pattern as toggleDetection, but for the motion alert plan, reported through
        // showDetails. Failures are silent.
        DeviceCmdApi.getInstance().getMotionAlertPlan(uid, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int tag, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (isSuccess && null != view && null != deviceCmdResultEntity && null != deviceCmdResultEntity.getMotionDetectPlanResult()) {
                    List schedules = DorbevoDetectionSchedulePresenterImpl.toDetectionSchedules(deviceCmdResultEntity.getMotionDetectPlanResult().getPlans());
                    view.showDetails(true, schedules);
                }
            }
        });
    }

    @Override
    public void setDetectionObjects(final String uid, final String deviceId, final List aiDetections) {
        // An empty list is reported as an immediate success with no network or device request.
        if (CollectionUtil.isEmpty(aiDetections)) {
            if (null == view) {
                return;
            }
            view.showTimeRanges(true, aiDetections);
            return;
        }
        // Stops at the first entry whose switch is 1; null entries are skipped. Example: with
        // [off, on] the flag becomes true at the second entry, so the motion level is checked
        // before saving.
        boolean hasObjectDetection = false;
        for (Object item : aiDetections) {
            AwsAiDetection aiDetection = (AwsAiDetection) item;
            if (null != aiDetection && aiDetection.getSwitch() == 1) {
                hasObjectDetection = true;
                break;
            }
        }
        // When every entry is off, motion detection does not matter, so the list is uploaded
        // straight away.
        if (!hasObjectDetection) {
            saveAiDetections(deviceId, aiDetections);
        } else {
            queryMotionDetectAndApply(uid, deviceId, aiDetections);
        }
    }

    @Override
    public void setMotionDetectionEnabled(String uid, final String deviceId, final boolean enabled) {
        // Sends the cry-detection switch command. Tag 0 counts as success, and the view gets back
        // the requested value, not one read from the device.
        DeviceCmdApi.getInstance().setDetectCry2(uid, deviceId, enabled, new OnActionResultListener() {
            @Override
            public void onResult(int tag) {
                if (null == view) {
                    return;
                }
                view.showFlags(tag == 0, enabled);
            }
        });
    }

    @Override
    public void resetDetection(String uid, final String deviceId) {
        // Reads the motion-detection area info and passes it to showAreaInfo. On failure the view
        // gets null.
        DeviceCmdApi.getInstance().getMTAreaInfo(uid, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int tag, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (null == view) {
                    return;
                }
                if (!isSuccess) {
                    view.showAreaInfo(false, null);
                    return;
                }
                view.showAreaInfo(true, deviceCmdResultEntity.getMtAreaInfo());
            }
        });
    }

    @Override
    public void getDeviceAiConfig(String uid) {
        // Loads the user's AI detection config from the cloud by uid, not by device.
        DeviceService.getInstance().getDeviceAiConfig(uid).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse<List<AwsAiDetection>>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        view.showRecordList(false, null);
                    }

                    @Override
                    public void onNext(BaseResponse<List<AwsAiDetection>> result) {
                        if (null == view) {
                            return;
                        }
                        if (result == null || result.getCode() != StateCode.SUCCESS.code) {
                            view.showRecordList(false, null);
                            return;
                        }
                        view.showRecordList(true, result.getData());
                    }
                });
    }

    @Override
    public void setDetectionLevels(final String uid, final String deviceId, AlarmLevel level, final List res) {
        final AlarmLevel fLevel = level;
        // The AlarmLevel is carried over to the SDK's motion level through its integer value.
        final MotionDetectLevel motionDetectLevel = MotionDetectLevel.getMotionDetectLevel(level.getIntVal());
        DeviceCmdApi.getInstance().setMotionDetectLevel2(uid, deviceId, motionDetectLevel, new OnActionResultListener(){
            @Override
            public void onResult(int tag) {
                if (null == view) {
                    return;
                }
                // The AI list is saved only after the device accepts the new level. On failure the
                // list is not uploaded. In both cases the alarm level is reported with type 0,
                // motion.
                if (tag != 0) {
                    view.showAlarmLevel(false, 0, fLevel);
                } else {
                    // The level is reported first; the later upload outcome arrives separately
                    // through showTimeRanges.
                    view.showAlarmLevel(true, 0, fLevel);
                    // save ai objects
                    saveAiDetections(deviceId, res);
                }
            }
        });
    }

    private void enableMotionDetect(final String uid, final String deviceId, final List detections) {
        // Turns motion detection on at High so that enabled AI objects have motion events to act
        // on.
        MotionDetectLevel motionDetectLevel = MotionDetectLevel.getMotionDetectLevel(AlarmLevel.High.getIntVal());
        DeviceCmdApi.getInstance().setMotionDetectLevel2(uid, deviceId, motionDetectLevel, new OnActionResultListener() {
            @Override
            public void onResult(int tag) {
                if (null == view) {
                    return;
                }
                if (tag != 0) {
                    // Failure is reported through showTimeRanges, the same channel the save chain
                    // uses for its outcome.
                    view.showTimeRanges(false, null);
                    return;
                }
                // After reporting High as the motion level, it re-runs setDetectionObjects. That
                // pass scans the list again, queries the level once more and uploads the list when
                // the device reports a non-zero level.
                view.showAlarmLevel(true, 0, AlarmLevel.High);
                setDetectionObjects(uid, deviceId, detections);
            }
        });
    }

    /**
     * The sensitivity parameter carries the caller's type (0 here), which is echoed back to
     * showAlarmLevel with the requested level.
     */
    private void setMotionDetectLevel(String uid, final String deviceId, final int sensitivity, final AlarmLevel level) {
        final AlarmLevel fLevel = level;
        MotionDetectLevel motionDetectLevel = MotionDetectLevel.getMotionDetectLevel(level.getIntVal());
        DeviceCmdApi.getInstance().setMotionDetectLevel2(uid, deviceId, motionDetectLevel, new OnActionResultListener(){
            @Override
            public void onResult(int tag) {
                if (null == view) {
                    return;
                }
                if (tag != 0) {
                    view.showAlarmLevel(false, sensitivity, fLevel);
                } else {
                    view.showAlarmLevel(true, sensitivity, fLevel);
                }
            }
        });
    }

    /**
     * Mirrors setMotionDetectLevel but uses the SDK's sound level type and sound command; the type
     * is again echoed as sensitivity.
     */
    private void setSoundDetectLevel(String uid, final String deviceId, final int sensitivity, final AlarmLevel level) {
        final AlarmLevel fLevel = level;
        SoundDetectLevel soundDetectLevel = SoundDetectLevel.getSoundDetectLevel(level.getIntVal());
        DeviceCmdApi.getInstance().setSoundDetectLevel2(uid, deviceId, soundDetectLevel, new OnActionResultListener(){
            @Override
            public void onResult(int tag) {
                if (null == view) {
                    return;
                }
                if (tag != 0) {
                    view.showAlarmLevel(false, sensitivity, fLevel);
                } else {
                    view.showAlarmLevel(true, sensitivity, fLevel);
                }
            }
        });
    }

    private void queryMotionDetectAndApply(final String uid, final String deviceId, final List detections) {
        // Reached only when at least one AI object is switched on; reads the current motion level
        // to decide whether it must be enabled first.
        DeviceCmdApi.getInstance().getMotionDetectLevel(uid, deviceId, new OnGetDeviceCmdResultListener() {
            @Override
            public void onResult(boolean isSuccess, int tag, DeviceCmdResultEntity deviceCmdResultEntity) {
                if (null == view) {
                    return;
                }
                if (!isSuccess) {
                    view.showTimeRanges(false, null);
                    return;
                }
                // A level of 0 means motion detection is off. Example: level 0 leads to
                // enableMotionDetect; any other level, say 2, saves the list directly.
                boolean isOpen = deviceCmdResultEntity.getMotionDetectLevel() != 0;
                if (isOpen) {
                    saveAiDetections(deviceId, detections);
                } else {
                    enableMotionDetect(uid, deviceId, detections);
                }
            }
        });
    }

    /**
     * Uploads the list keyed by deviceId. This is the final step of every path through
     * setDetectionObjects except the empty-list case.
     */
    private void saveAiDetections(String deviceId, final List aiDetections) {
        DeviceService.getInstance().updateDeviceAiConfig(deviceId, aiDetections).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (null == view) {
                            return;
                        }
                        view.showTimeRanges(false, null);
                    }

                    @Override
                    public void onNext(BaseResponse result) {
                        if (null == view) {
                            return;
                        }
                        if (result == null || result.getCode() != StateCode.SUCCESS.code) {
                            view.showTimeRanges(false, null);
                            return;
                        }
                        // On success the view gets back the same list the caller passed, not data
                        // from the response.
                        view.showTimeRanges(true, aiDetections);
                    }
                });
    }
}

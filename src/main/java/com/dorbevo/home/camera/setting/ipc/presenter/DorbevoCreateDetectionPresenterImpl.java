/*
 * Saves a detection schedule for a camera, taking one of two paths by type. For types 0 and 1 it
 * reads the device's 21-slot motion or sound alert plan, rewrites the seven slots that belong to
 * the schedule with applyScheduleToPlans, and writes the plan back through sendDetectionPlans. For
 * type 5 it loads the device's timing config from the server, merges the schedule into its PIR
 * plan list, sends the resulting PIR plan to the device with sendPirPlan and, only after the
 * device returns 0, uploads the merged config. Results reach the attached view, which may be null,
 * as SUCCESS or ERROR messages.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoCreateDetectionView;
import com.dorbevo.home.common.db.DeviceCmdApi;
import com.dorbevo.home.common.db.entity.DeviceCmdResultEntity;
import com.dorbevo.home.common.db.listener.OnGetDeviceCmdResultListener;
import com.dorbevo.home.common.helper.camera.DeviceSettingHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceConfig;
import com.dorbevo.network.base.bean.entity.PIRPlanConfig;
import com.dorbevo.network.device.DeviceService;
import com.dorbevo.sdk.device.DeviceCmdService;
import com.dorbevo.sdk.device.bean.AlertPlanItem;
import com.dorbevo.sdk.device.bean.hub.PirPlan;
import com.dorbevo.sdk.listener.OnActionResultListener;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoCreateDetectionPresenterImpl implements IDorbevoDetectionSchedulePresenter {
    /**
     * Receives the enabled state and result messages; it can be null, so the callbacks check it
     * before calling it.
     */
    IDorbevoCreateDetectionView view;

    public DorbevoCreateDetectionPresenterImpl(IDorbevoCreateDetectionView view) {
        this.view = view;
    }

    /**
     * Marks the view enabled before any async work, and the read callbacks set it back to false
     * when the plan read fails. A type other than 0, 1 or 5 falls through with no further work,
     * leaving the view enabled.
     */
    @Override
    public void saveDetectionSchedule(String uid, int type, String mac, DetectionSchedule schedule) {
        if(view != null) {
            view.showEnabledState(true);
        }

        if(type == 0) {
            // The current plan is read first because the write sends all 21 slots, so the slots of
            // the other two schedules must go back unchanged.
            DeviceCmdApi.getInstance().getMotionAlertPlan(uid, mac, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean isHandled, int position, DeviceCmdResultEntity result) {
                    // If the view is gone when the read returns, nothing is written to the device.
                    if(view == null) {
                        return;
                    }

                    // A false isHandled, a null entity or a missing motion result all lead to the
                    // error path below.
                    if(isHandled && result != null && result.getMotionDetectPlanResult() != null) {
                        List<AlertPlanItem> alertPlans = applyScheduleToPlans(result.getMotionDetectPlanResult().getPlans(), schedule);

                        sendDetectionPlans(uid, type, mac, alertPlans);
                        return;
                    }

                    view.showEnabledState(false);
                    view.showMessage("ERROR");
                }
            });

            return;
        }

        if(type == 1) {
            // Same flow as the motion branch, but reading and writing the sound alert plan.
            DeviceCmdApi.getInstance().getSoundAlertPlan(uid, mac, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean isHandled, int position, DeviceCmdResultEntity result) {
                    if(view == null) {
                        return;
                    }

                    if(isHandled && result != null && result.getSoundDetectPlanResult() != null) {
                        List<AlertPlanItem> alertPlans = applyScheduleToPlans(result.getSoundDetectPlanResult().getPlans(), schedule);

                        sendDetectionPlans(uid, type, mac, alertPlans);
                        return;
                    }

                    view.showEnabledState(false);
                    view.showMessage("ERROR");
                }
            });

            return;
        }

        if(type == 5) {
            // Here the mac value is what updateScheduleConfig, the device command and the later
            // upload all receive as their uid.
            updateScheduleConfig(mac, schedule);
        }
    }

    @Override
    public void deleteDetectionSchedule(String uid, int type, String mac) {

    }

    /**
     * Returns a new list holding the same item objects as plans, with the seven slots of the given
     * schedule rewritten in place, so the caller's items change too. A null, empty or not exactly
     * 21-long list, or a null schedule, yields an empty list, which sendDetectionPlans then
     * rejects.
     */
    public List<AlertPlanItem> applyScheduleToPlans(List<AlertPlanItem> plans, DetectionSchedule schedule) {
        List<AlertPlanItem> newPlans = new ArrayList<>();
        // The plan list holds 7 days for each of 3 schedules.
        if(!CollectionUtil.isNotEmpty(plans) || plans.size() != 21 || schedule == null) {
            return newPlans;
        }

        // The schedule id picks its block of seven: id 1 covers indices 7 to 13. An id outside
        // 0..2 matches no slot, so every item is copied unchanged.
        int scheduleStartPosition = schedule.getId() * 7;
        int scheduleEndPosition = scheduleStartPosition + 7;

        for (int i = 0; i < plans.size(); i++) {
            if (i >= scheduleStartPosition && i < scheduleEndPosition) {
                plans.get(i).setStartTime(schedule.getStart());
                plans.get(i).setEndTime(schedule.getEnd());

                // When open, a slot is on only if its weekday is in weekDays: index 13 gives 13 %
                // 7 = 6, which maps to 1 (Sunday), so it is on only if weekDays contains 1. A
                // closed schedule turns all seven slots off but still stores the times.
                if (schedule.isOpen()) {
                    int planStatus = CollectionUtil.isNotEmpty(schedule.getWeekDays()) && schedule.getWeekDays().contains(toWeekDayValue(i % 7)) ? 1 : 0;
                    plans.get(i).setStatus(planStatus);
                } else {
                    plans.get(i).setStatus(0);
                }

                newPlans.add(plans.get(i));
            } else {
                newPlans.add(plans.get(i));
            }
        }

        return newPlans;
    }

    /**
     * Writes a full 21-slot plan to the device for type 0 (motion) or 1 (sound); any other type
     * sends nothing. A list of the wrong size only disables the view, with no message. A return
     * code of 0 is shown as SUCCESS and any other as ERROR.
     */
    public void sendDetectionPlans(String uid, int type, String mac, List<AlertPlanItem> plans) {
        if(CollectionUtil.isEmpty(plans) || plans.size() != 21) {
            if(view != null) {
                view.showEnabledState(false);
            }
            return;
        }

        if(type == 0) {
            DeviceCmdApi.getInstance().setMotionAlertPlan(uid, mac, plans, new OnActionResultListener() {
                @Override
                public void onResult(int returnCode) {
                    if(view != null){
                        view.showMessage(returnCode == 0 ? "SUCCESS" : "ERROR");
                    }
                }
            });
        } else if(type == 1) {
            DeviceCmdApi.getInstance().setSoundAlertPlan(uid, mac, plans, new OnActionResultListener() {
                @Override
                public void onResult(int returnCode) {
                    // Runs on every sound result, before the message, whatever the return code.
                    deleteDetectionSchedule(uid, type, mac);
                    if(view != null){
                        view.showMessage(returnCode == 0 ? "SUCCESS" : "ERROR");
                    }
                }
            });
        }
    }

    // Maps a Monday-based day index (0..6) to a Calendar day-of-week value (Sunday = 1).
    public static int toWeekDayValue(int weekDayIndex) {
        int result;
        switch (weekDayIndex) {
            case 0:
                result = 2;
                break;
            case 1:
                result = 3;
                break;
            case 2:
                result = 4;
                break;
            case 3:
                result = 5;
                break;
            case 4:
                result = 6;
                break;
            case 5:
                result = 7;
                break;
            case 6:
                result = 1;
                break;
            // Any index outside 0..6 gives -1, which equals no Calendar day value.
            default:
                result = -1;
                break;
        }

        return result;
    }

    /**
     * On the io scheduler, fetches the device record, parses its app_timing_config JSON into a
     * DeviceConfig, merges the schedule into the PIR plan list and emits the result on the main
     * thread, where the view can be touched. A failed or empty response emits null, which onNext
     * reports as ERROR.
     */
    public void updateScheduleConfig(final String uid, final DetectionSchedule schedule) {
        DeviceService.getInstance().getDeviceInfo(uid)
                .flatMap(new Func1<BaseResponse<BindDevice>, Observable<DeviceConfig>>() {
                    @Override
                    public Observable<DeviceConfig> call(BaseResponse<BindDevice> bindDeviceBaseResponse) {
                        if (bindDeviceBaseResponse != null && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code && bindDeviceBaseResponse.getData() != null) {
                            DeviceConfig deviceConfig = GsonHelper.convertJson(bindDeviceBaseResponse.getData().getApp_timing_config(), DeviceConfig.class);
                            DeviceConfig updateConfig;
                            // With no config or an empty PIR list, the list is replaced by a
                            // single plan with id 1 built from the schedule, keeping the config's
                            // other fields when it was parsed.
                            if (deviceConfig == null || !CollectionUtil.isNotEmpty(deviceConfig.getPIRPlanList())) {
                                updateConfig = deviceConfig == null ? new DeviceConfig() : deviceConfig;
                                List<PIRPlanConfig> pirPlanList = new ArrayList<>();
                                PIRPlanConfig pirPlanConfig = new PIRPlanConfig();
                                pirPlanConfig.setId(1);
                                pirPlanConfig.setStartTime(schedule.getStart());
                                pirPlanConfig.setEndTime(schedule.getEnd());
                                // The schedule's Calendar weekdays are converted to indexes and
                                // passed with its open flag to toWeekArr to build the week array.
                                pirPlanConfig.setWeekArr(DeviceSettingHelper.toWeekArr(schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(schedule.getWeekDays())));
                                pirPlanList.add(pirPlanConfig);
                                updateConfig.setPIRPlanList(pirPlanList);
                                return Observable.just(updateConfig);
                            }

                            int pirCnt = CollectionUtil.size(deviceConfig.getPIRPlanList());
                            int existedIndex = -1;
                            // Every non-null plan whose id equals the schedule id is overwritten
                            // with the schedule's times and days.
                            for (int i = 0; i < pirCnt; i++) {
                                if (deviceConfig.getPIRPlanList().get(i) != null && deviceConfig.getPIRPlanList().get(i).getId() == schedule.getId()) {
                                    existedIndex = schedule.getId();
                                    deviceConfig.getPIRPlanList().get(i).setStartTime(schedule.getStart());
                                    deviceConfig.getPIRPlanList().get(i).setEndTime(schedule.getEnd());
                                    deviceConfig.getPIRPlanList().get(i).setWeekArr(DeviceSettingHelper.toWeekArr(schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(schedule.getWeekDays())));
                                }
                            }

                            // With no match, a list of fewer than 3 plans gets a new plan numbered
                            // size + 1 (two plans give id 3); a list of 3 or more has its last
                            // plan overwritten instead.
                            if (existedIndex == -1) {
                                if (pirCnt < 3) {
                                    PIRPlanConfig newPirPlanConfig = new PIRPlanConfig();
                                    newPirPlanConfig.setId(deviceConfig.getPIRPlanList().size() + 1);
                                    newPirPlanConfig.setStartTime(schedule.getStart());
                                    newPirPlanConfig.setEndTime(schedule.getEnd());
                                    newPirPlanConfig.setWeekArr(DeviceSettingHelper.toWeekArr(schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(schedule.getWeekDays())));
                                    deviceConfig.getPIRPlanList().add(newPirPlanConfig);
                                } else {
                                    deviceConfig.getPIRPlanList().get(pirCnt - 1).setStartTime(schedule.getStart());
                                    deviceConfig.getPIRPlanList().get(pirCnt - 1).setEndTime(schedule.getEnd());
                                    deviceConfig.getPIRPlanList().get(pirCnt - 1).setWeekArr(DeviceSettingHelper.toWeekArr(schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(schedule.getWeekDays())));
                                }
                            }

                            return Observable.just(deviceConfig);
                        }
                        return Observable.just(null);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DeviceConfig>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors from the fetch or from the merge function end here as ERROR.
                    @Override
                    public void onError(Throwable e) {
                        if(view != null) {
                            view.showMessage("ERROR");
                        }
                    }

                    @Override
                    public void onNext(DeviceConfig deviceConfig) {
                        if(deviceConfig == null && view != null) {
                            view.showMessage("ERROR");
                        } else {
                            // The merged config is converted to the device-side PIR plan and sent;
                            // the same config object is kept for the upload that follows a
                            // successful send.
                            PirPlan pirPlan = DeviceSettingHelper.toPirPlan(deviceConfig);
                            sendPirPlan(uid, pirPlan, deviceConfig);
                        }
                    }
                });
    }

    /**
     * Sends the PIR plan to the camera and uploads the config only when the device returns 0, so
     * the server copy changes only after the device accepts the plan.
     */
    public void sendPirPlan(final String uid, final PirPlan pirPlan, final DeviceConfig pirPlanDeviceConfig) {
        DeviceCmdService.getInstance(BaseApplication.mCtx).camSetPIRPlan(uid, pirPlan, new OnActionResultListener() {
            @Override
            public void onResult(int returnCode) {
                // Logs the device id and return code for every reply, success or not.
                DorbevoLog.debugCaller("-->> debug DORBEVO- camSetPIRPlan deviceId " + uid + " code " + returnCode);
                if(returnCode == 0) {
                    uploadDeviceConfig(uid, pirPlanDeviceConfig);
                } else if(view != null) {
                    view.showMessage("ERROR");
                }
            }
        });
    }

    /**
     * Serializes the merged config to JSON and stores it as the device's timing config. Only a
     * response carrying the SUCCESS state code shows SUCCESS; a null response, any other code or
     * an error shows ERROR.
     */
    private void uploadDeviceConfig(String uid, DeviceConfig deviceConfig) {
        String jsonStr = GsonHelper.convertToJson(deviceConfig);

        DeviceService.getInstance().updateTimingConfig(uid, jsonStr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if(view != null) {
                            view.showMessage("ERROR");
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response == null || response.getCode() != StateCode.SUCCESS.code) {
                            if(view != null) {
                                view.showMessage("ERROR");
                            }
                        } else {
                            if(view != null) {
                                view.showMessage("SUCCESS");
                            }
                        }
                    }
                });
    }

    /**
     * Observer that, once a timing-config update returns the SUCCESS code, runs
     * updateScheduleConfig with its stored mac and schedule; any other response or an error shows
     * nothing on the view.
     */
    static class TimingConfigUpdateObserver implements Observer<BaseResponse> {
        DorbevoCreateDetectionPresenterImpl presenter;
        String mac;
        DetectionSchedule schedule;

        public void onCompleted() {
        }

        public void onError(Throwable th) {
            IDorbevoCreateDetectionView view = this.presenter.view;
        }

        public void onNext(BaseResponse response) {
            if (response != null && response.getCode() == StateCode.SUCCESS.code) {
                this.presenter.updateScheduleConfig(this.mac, this.schedule);
            }
        }
    }

    /**
     * Func1 that performs the same PIR plan merge as updateScheduleConfig on a fetched device
     * record, then returns the server update of the timing config for mac instead of sending
     * anything to the device. A failed or empty record yields an observable of null.
     */
    static class PirPlanTimingConfigUpload implements Func1<BaseResponse<BindDevice>, Observable<BaseResponse>> {
        String mac;
        DetectionSchedule schedule;

        public Observable<BaseResponse> call(BaseResponse<BindDevice> bindDeviceBaseResponse) {
            if (bindDeviceBaseResponse != null && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code && bindDeviceBaseResponse.getData() != null) {
                DeviceConfig deviceConfig = GsonHelper.convertJson(bindDeviceBaseResponse.getData().getApp_timing_config(), DeviceConfig.class);
                DeviceConfig updateConfig;
                int i;
                if (deviceConfig == null || !CollectionUtil.isNotEmpty(deviceConfig.getPIRPlanList())) {
                    if (deviceConfig == null) {
                        updateConfig = new DeviceConfig();
                    } else {
                        updateConfig = deviceConfig;
                    }
                    List<PIRPlanConfig> pirPlanList = new ArrayList<>();
                    PIRPlanConfig pirPlanConfig = new PIRPlanConfig();
                    pirPlanConfig.setId(1);
                    pirPlanConfig.setStartTime(this.schedule.getStart());
                    pirPlanConfig.setEndTime(this.schedule.getEnd());
                    pirPlanConfig.setWeekArr(DeviceSettingHelper.toWeekArr(this.schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.schedule.getWeekDays())));
                    pirPlanList.add(pirPlanConfig);
                    updateConfig.setPIRPlanList(pirPlanList);
                    // Assigned back so the serialization below covers both the new-list and the
                    // existing-list cases.
                    deviceConfig = updateConfig;
                } else {
                    int pirCnt = CollectionUtil.size(deviceConfig.getPIRPlanList());
                    int existedIndex = -1;
                    for (i = 0; i < pirCnt; i++) {
                        if (deviceConfig.getPIRPlanList().get(i) != null && deviceConfig.getPIRPlanList().get(i).getId() == this.schedule.getId()) {
                            existedIndex = this.schedule.getId();
                            deviceConfig.getPIRPlanList().get(i).setStartTime(this.schedule.getStart());
                            deviceConfig.getPIRPlanList().get(i).setEndTime(this.schedule.getEnd());
                            deviceConfig.getPIRPlanList().get(i).setWeekArr(DeviceSettingHelper.toWeekArr(this.schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.schedule.getWeekDays())));
                        }
                    }
                    if (existedIndex == -1) {
                        if (pirCnt < 3) {
                            PIRPlanConfig newPirPlanConfig = new PIRPlanConfig();
                            newPirPlanConfig.setId(deviceConfig.getPIRPlanList().size() + 1);
                            newPirPlanConfig.setStartTime(this.schedule.getStart());
                            newPirPlanConfig.setEndTime(this.schedule.getEnd());
                            newPirPlanConfig.setWeekArr(DeviceSettingHelper.toWeekArr(this.schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.schedule.getWeekDays())));
                            deviceConfig.getPIRPlanList().add(newPirPlanConfig);
                        } else {
                            deviceConfig.getPIRPlanList().get(pirCnt - 1).setStartTime(this.schedule.getStart());
                            deviceConfig.getPIRPlanList().get(pirCnt - 1).setEndTime(this.schedule.getEnd());
                            deviceConfig.getPIRPlanList().get(pirCnt - 1).setWeekArr(DeviceSettingHelper.toWeekArr(this.schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.schedule.getWeekDays())));
                        }
                    }
                }
                return DeviceService.getInstance().updateTimingConfig(this.mac, GsonHelper.convertToJson(deviceConfig));
            }
            return Observable.just(null);
        }
    }
}

/*
 * Drives a camera's detection-schedule settings screen: it reads the current alert plans, merges
 * one edited schedule into them, writes them back and refreshes the view. Types 0 and 1 use a
 * 21-item plan list that is read and written through DeviceCmdApi, where each schedule owns a
 * block of seven day items. Type 5 uses the PIR plan list kept as JSON in the device's app timing
 * config on the server. For type 5 the path runs savePirSchedule, then pushPirPlan to the device,
 * then saveDeviceConfig to the server, then loadPirConfig, so the server copy is written only
 * after the device accepts the plan.
 */
package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.base.BaseApplication;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.camera.setting.ipc.view.IDorbevoDetectionScheduleView;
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
import java.util.Calendar;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DorbevoDetectionSchedulePresenterImpl implements IDorbevoDetectionSchedulePresenter {
    /**
     * This is the only state. Callbacks read it when they fire and check it for null before they
     * use it.
     */
    IDorbevoDetectionScheduleView view;
    public DorbevoDetectionSchedulePresenterImpl(IDorbevoDetectionScheduleView view) {
        this.view = view;
    }
    // The device keeps 21 plan items: 3 schedules of 7 days each.
    public static List toDetectionSchedules(List<AlertPlanItem> planItems) {
        // Returns a raw list of DetectionSchedule objects. The list stays empty unless the input
        // has exactly 21 items, and it can hold fewer than three schedules when the first item of
        // a block is null.
        List schedules = new ArrayList();
        if(CollectionUtil.isNotEmpty(planItems)) {
            if(planItems.size() == 21) {
                // Schedule i reads items i*7 to i*7+6, so for i = 1 it reads indexes 7 to 13, and
                // w is the day within the block.
                for (int i = 0; i < 3; i++) {
                    int startTime = 0;
                    int endTime = 0;
                    DetectionSchedule detectionSchedule = null;
                    boolean isEffective = true;
                    List<Integer> weekDays = new ArrayList<>();
                    for (int w = 0; w < 7; w++) {
                        int index = i * 7 + w;
                        if (index >= 0 && index < planItems.size() && planItems.get(index) != null) {
                            // The day-0 item of a block sets the schedule's id, start and end. If
                            // that item is null, detectionSchedule stays null, no day is
                            // collected, and the block yields no schedule.
                            if (w == 0) {
                                detectionSchedule = new DetectionSchedule(planItems.get(index).getStartTime(), planItems.get(index).getEndTime(), planItems.get(index).getStatus() == 1);
                                detectionSchedule.setId(i);
                                startTime = detectionSchedule.getStart();
                                endTime = detectionSchedule.getEnd();
                            }
                            int weekDay = mapWeekDayToCalendar(w);
                            // Only days with status 1 count. Each adds its Calendar constant, so
                            // items 7 and 11 with status 1 in block 1 give MONDAY and FRIDAY.
                            if (detectionSchedule != null && planItems.get(index).getStatus() == 1 && weekDay != -1) {
                                weekDays.add(weekDay);
                            }
                            // The block is marked not effective as soon as any day's start or end
                            // differs from day 0, e.g. day 0 starts at 100 and day 3 at 200.
                            if (startTime != planItems.get(index).getStartTime() || endTime != planItems.get(index).getEndTime()) {
                                isEffective = false;
                            }
                        }
                    }
                    if (detectionSchedule != null) {
                        detectionSchedule.setWeekDays(weekDays);
                        // Open is derived from the collected days, so a block with no active day
                        // is reported closed.
                        detectionSchedule.setOpen(CollectionUtil.isNotEmpty(weekDays));
                        detectionSchedule.setEffective(isEffective);
                        schedules.add(detectionSchedule);
                    }
                }
            }
        }
        return schedules;
    }
    // Maps a plan day index (0 = Monday ... 6 = Sunday) to a Calendar day constant.
    public static int mapWeekDayToCalendar(int weekDay) {
        // Calendar numbers Sunday as 1 and Monday as 2, so index 0 gives 2 and index 6 gives 1
        // rather than index + 1. Any out-of-range index gives -1, which neither caller matches to
        // a day.
        int calendarDay;
        switch (weekDay) {
            case 0:
                calendarDay = Calendar.MONDAY;
                break;
            case 1:
                calendarDay = Calendar.TUESDAY;
                break;
            case 2:
                calendarDay = Calendar.WEDNESDAY;
                break;
            case 3:
                calendarDay = Calendar.THURSDAY;
                break;
            case 4:
                calendarDay = Calendar.FRIDAY;
                break;
            case 5:
                calendarDay = Calendar.SATURDAY;
                break;
            case 6:
                calendarDay = Calendar.SUNDAY;
                break;
            default:
                calendarDay = -1;
                break;
        }
        return calendarDay;
    }
    public List<AlertPlanItem> applyScheduleToPlans(List<AlertPlanItem> planItems, DetectionSchedule detectionSchedule) {
        // Changes the 21 items in place and returns a new list that holds the same objects in the
        // same order. Input that is not exactly 21 items, or a null schedule, gives an empty list,
        // which saveAlertPlans rejects.
        List<AlertPlanItem> newPlanItems = new ArrayList<>();
        if(CollectionUtil.isNotEmpty(planItems)) {
            if(planItems.size() == 21 && detectionSchedule != null) {
                // The schedule id picks the block, so id 2 covers indexes 14 to 20. An id outside
                // 0 to 2 matches no index, and every item passes through untouched.
                int startIndex = detectionSchedule.getId() * 7;
                int endIndex = startIndex + 7;
                for(int i = 0; i < planItems.size(); i++) {
                    if(i < startIndex || i >= endIndex) {
                        newPlanItems.add(planItems.get(i));
                        continue;
                    }
                    // Start and end are written to all seven days whether or not the schedule is
                    // open, so toDetectionSchedules reads the block back as effective.
                    planItems.get(i).setStartTime(detectionSchedule.getStart());
                    planItems.get(i).setEndTime(detectionSchedule.getEnd());
                    // A closed schedule clears all seven days. An open one sets status 1 only on
                    // days whose Calendar constant is in its week-day list: weekDays {MONDAY,
                    // FRIDAY} with id 0 sets indexes 0 and 4 to 1 and the rest to 0.
                    if(detectionSchedule.isOpen()) {
                        int status = 0;
                        int index = i % 7;
                        int weekDay = mapWeekDayToCalendar(index);
                        if(CollectionUtil.isNotEmpty(detectionSchedule.getWeekDays()) && detectionSchedule.getWeekDays().contains(weekDay)) {
                            status = 1;
                        }
                        planItems.get(i).setStatus(status);
                    } else {
                        planItems.get(i).setStatus(0);
                    }
                    newPlanItems.add(planItems.get(i));
                }
            }
        }
        return newPlanItems;
    }
    public void pushPirPlan(final String deviceId, PirPlan pirPlan, DeviceConfig deviceConfig) {
        // The plan goes to the device first. The server copy in deviceConfig is written only when
        // the device answers with code 0, so a refused plan leaves the stored config unchanged.
        DeviceCmdService.getInstance(BaseApplication.mCtx).camSetPIRPlan(deviceId, pirPlan, new OnActionResultListener() {
            @Override
            public void onResult(int i) {
                DorbevoLog.debugCaller("-->> debug DORBEVO- camSetPIRPlan deviceId " + deviceId + " code " + i);
                if(i == 0) {
                    saveDeviceConfig(deviceId, deviceConfig);
                } else {
                    if(view != null) {
                        view.showMessage("ERROR");
                    }
                }
            }
        });
    }
    private void saveDeviceConfig(final String deviceId, DeviceConfig deviceConfig) {
        // The whole config, not just its PIR plans, is serialized to JSON and replaces the
        // device's timing config on the server.
        String deviceConfigJson = GsonHelper.convertToJson(deviceConfig);
        // The request is subscribed on the io scheduler and its result is observed on the Android
        // main thread, where the view is updated.
        DeviceService.getInstance().updateTimingConfig(deviceId, deviceConfigJson).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<BaseResponse>() {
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
                // Any response other than StateCode.SUCCESS, including null, is reported as ERROR
                // and stops before the reload.
                if(response == null || response.getCode() != StateCode.SUCCESS.code) {
                    if(view != null) {
                        view.showMessage("ERROR");
                    }
                    return;
                }

                // On success the schedules are reloaded from the server before SUCCESS is shown.
                // With no view attached, the reload is skipped as well.
                if(view != null) {
                    loadPirConfig(deviceId);
                    view.showMessage("SUCCESS");
                }
            }
        });
    }
    public void loadPirConfig(String deviceId) {
        // Reads the PIR schedules from the app timing config JSON inside the server's device info
        // and shows them under type 5.
        DeviceService.getInstance().getDeviceInfo(deviceId).flatMap(new Func1<BaseResponse<BindDevice>, Observable<DeviceConfig>>() {
            @Override
            public Observable<DeviceConfig> call(BaseResponse<BindDevice> response) {
                if(response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                    // A successful response whose config JSON does not parse still yields an empty
                    // DeviceConfig. The view then gets whatever getPirSchedules returns for it
                    // instead of the mode screen.
                    DeviceConfig deviceConfig = GsonHelper.convertJson(response.getData().getApp_timing_config(), DeviceConfig.class);
                    return Observable.just(deviceConfig != null ? deviceConfig : new DeviceConfig());
                }

                // A failed or empty response emits null, which onNext turns into
                // showScheduleMode(5), the same outcome as a thrown error.
                return Observable.just(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeviceConfig>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                IDorbevoDetectionScheduleView view = DorbevoDetectionSchedulePresenterImpl.this.view;
                if(view != null) {
                    view.showScheduleMode(5);
                }
            }

            @Override
            public void onNext(DeviceConfig deviceConfig) {
                if(deviceConfig != null) {
                    if(view != null) {
                        view.showSchedule(5, DeviceSettingHelper.getPirSchedules(deviceConfig));
                    }
                } else {
                    if(view != null) {
                        view.showScheduleMode(5);
                    }
                }
            }
        });
    }

    public void savePirSchedule(final String deviceId, final DetectionSchedule detectionSchedule) {
        // Reads the current timing config, merges the edited schedule into its PIR plan list and
        // passes the merged config to onNext, which pushes it to the device.
        DeviceService.getInstance().getDeviceInfo(deviceId).flatMap(new Func1<BaseResponse<BindDevice>, Observable<DeviceConfig>>() {
            @Override
            public Observable<DeviceConfig> call(BaseResponse<BindDevice> response) {
                if(response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                    DeviceConfig deviceConfig = GsonHelper.convertJson(response.getData().getApp_timing_config(), DeviceConfig.class);

                    // Plans are matched by id. Every non-null plan whose id equals the schedule's
                    // id is overwritten, and selectedId records that a match was found.
                    if(deviceConfig != null && CollectionUtil.isNotEmpty(deviceConfig.getPIRPlanList())) {
                        int planCount = CollectionUtil.size(deviceConfig.getPIRPlanList());
                        int selectedId = -1;
                        for(int i = 0; i < planCount; i++) {
                            if(deviceConfig.getPIRPlanList().get(i) != null && deviceConfig.getPIRPlanList().get(i).getId() == detectionSchedule.getId()) {
                                selectedId = detectionSchedule.getId();
                                deviceConfig.getPIRPlanList().get(i).setStartTime(detectionSchedule.getStart());
                                deviceConfig.getPIRPlanList().get(i).setEndTime(detectionSchedule.getEnd());
                                // Week days are converted from Calendar constants to indexes, and
                                // getPirWeekArr combines them with the open flag to build the week
                                // array.
                                deviceConfig.getPIRPlanList().get(i).setWeekArr(DeviceSettingHelper.getPirWeekArr(detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(detectionSchedule.getWeekDays())));
                            }
                        }
                        if(selectedId == -1) {
                            // With no match, a new plan is appended while fewer than three exist.
                            // Its id is size + 1, so a list with ids 1 and 2 gets a plan with id
                            // 3.
                            if(planCount < 3) {
                                PIRPlanConfig newPirPlanConfig = new PIRPlanConfig();
                                newPirPlanConfig.setId(deviceConfig.getPIRPlanList().size() + 1);
                                newPirPlanConfig.setStartTime(detectionSchedule.getStart());
                                newPirPlanConfig.setEndTime(detectionSchedule.getEnd());
                                newPirPlanConfig.setWeekArr(DeviceSettingHelper.getPirWeekArr(detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(detectionSchedule.getWeekDays())));
                                deviceConfig.getPIRPlanList().add(newPirPlanConfig);
                            } else {
                                // No free slot left: overwrite the last plan
                                deviceConfig.getPIRPlanList().get(planCount - 1).setStartTime(detectionSchedule.getStart());
                                deviceConfig.getPIRPlanList().get(planCount - 1).setEndTime(detectionSchedule.getEnd());
                                deviceConfig.getPIRPlanList().get(planCount - 1).setWeekArr(DeviceSettingHelper.getPirWeekArr(detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(detectionSchedule.getWeekDays())));
                            }
                        }
                    } else {
                        // A config that is missing or has no PIR plans gets a fresh list holding
                        // only this schedule, with id 1. Any existing empty list is replaced.
                        deviceConfig = deviceConfig != null ? deviceConfig : new DeviceConfig();
                        List<PIRPlanConfig> pirPlanList = new ArrayList<>();
                        PIRPlanConfig pirPlanConfig = new PIRPlanConfig();
                        pirPlanConfig.setId(1);
                        pirPlanConfig.setStartTime(detectionSchedule.getStart());
                        pirPlanConfig.setEndTime(detectionSchedule.getEnd());
                        pirPlanConfig.setWeekArr(DeviceSettingHelper.getPirWeekArr(detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(detectionSchedule.getWeekDays())));
                        pirPlanList.add(pirPlanConfig);
                        deviceConfig.setPIRPlanList(pirPlanList);
                    }
                    return Observable.just(deviceConfig);
                }

                // A failed response emits null, so onNext reports ERROR without pushing anything.
                return Observable.just(null);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<DeviceConfig>() {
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
            public void onNext(DeviceConfig deviceConfig) {
                if(deviceConfig == null) {
                    if(view != null) {
                        view.showMessage("ERROR");
                    }
                } else {
                    // The merged config is turned into a device PirPlan and pushed. The same
                    // config object is passed on so it can be saved on the server once the device
                    // accepts it.
                    PirPlan pirPlan = DeviceSettingHelper.getPirPlan(deviceConfig);
                    pushPirPlan(deviceId, pirPlan, deviceConfig);
                }
            }
        });
    }

    public void saveAlertPlans(final String userId, final int type, final String deviceId, List<AlertPlanItem> planItems) {
        // Motion and sound plans must hold exactly 21 items. Anything else, including the empty
        // list from applyScheduleToPlans, disables the view and sends nothing.
        if(CollectionUtil.isEmpty(planItems) || planItems.size() != 21) {
            if(view != null) {
                view.showEnabled(false);
            }
            return;
        }

        // Type 0 writes motion plans and type 1 writes sound plans. Any other type sends nothing
        // and shows nothing.
        if(type == 0) {
            DeviceCmdApi.getInstance().setMotionAlertPlan(userId, deviceId, planItems, new OnActionResultListener() {
                @Override
                public void onResult(int code) {
                    // The plans are read back and redrawn whatever the result code. The message
                    // shows SUCCESS only when code is 0.
                    deleteDetectionSchedule(userId, type, deviceId);
                    if(view != null) {
                        view.showMessage(code == 0 ? "SUCCESS" : "ERROR");
                    }
                }
            });
        } else if(type == 1) {
            DeviceCmdApi.getInstance().setSoundAlertPlan(userId, deviceId, planItems, new OnActionResultListener() {
                @Override
                public void onResult(int code) {
                    deleteDetectionSchedule(userId, type, deviceId);
                    if(view != null) {
                        view.showMessage(code == 0 ? "SUCCESS" : "ERROR");
                    }
                }
            });
        }
    }

    @Override
    public void saveDetectionSchedule(final String userId, final int type, final String deviceId, final DetectionSchedule detectionSchedule) {
        // The view is enabled before any request, and each failure path below disables it again. A
        // type other than 0, 1 or 5 leaves it enabled with no further call.
        if(view != null) {
            view.showEnabled(true);
        }
        if(type == 0) {
            DeviceCmdApi.getInstance().getMotionAlertPlan(userId, deviceId, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                    // With no view attached, the callback returns early, so the edited schedule is
                    // never merged or saved.
                    if(view == null) {
                        return;
                    }
                    if(isSuccess && resultEntity != null && resultEntity.getMotionDetectPlanResult() != null) {
                        // The fetched plans are edited in place and then written back whole, so
                        // the two other blocks are resent unchanged.
                        List<AlertPlanItem> planItems = applyScheduleToPlans(resultEntity.getMotionDetectPlanResult().getPlans(), detectionSchedule);
                        saveAlertPlans(userId, type, deviceId, planItems);
                    } else {
                        view.showEnabled(false);
                        view.showMessage("ERROR");
                    }
                }
            });
        } else if(type == 1) {
            DeviceCmdApi.getInstance().getSoundAlertPlan(userId, deviceId, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                    if(view == null) {
                        return;
                    }
                    if(isSuccess && resultEntity != null && resultEntity.getSoundDetectPlanResult() != null) {
                        List<AlertPlanItem> planItems = applyScheduleToPlans(resultEntity.getSoundDetectPlanResult().getPlans(), detectionSchedule);
                        saveAlertPlans(userId, type, deviceId, planItems);
                    } else {
                        view.showEnabled(false);
                        view.showMessage("ERROR");
                    }
                }
            });
        } else if(type == 5) {
            // PIR schedules skip the 21-item plans and go through the server config and the device
            // push instead.
            savePirSchedule(deviceId, detectionSchedule);
        }
    }

    @Override
    public void deleteDetectionSchedule(final String userId, final int type, String deviceId) {
        // Sends no change to the device. It reads the current plans of the given type and redraws
        // the schedule list, and it also serves as the reload step after saveAlertPlans.
        if(type == 0) {
            DeviceCmdApi.getInstance().getMotionAlertPlan(userId, deviceId, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                    if(view == null) {
                        return;
                    }
                    if(isSuccess && resultEntity != null && resultEntity.getMotionDetectPlanResult() != null) {
                        // A successful read shows the converted schedules. Any failure shows the
                        // schedule mode screen for the same type instead.
                        List<DetectionSchedule> detectionSchedules = toDetectionSchedules(resultEntity.getMotionDetectPlanResult().getPlans());
                        view.showSchedule(type, detectionSchedules);
                    } else {
                        view.showScheduleMode(type);
                    }
                }
            });
        } else if(type == 1) {
            DeviceCmdApi.getInstance().getSoundAlertPlan(userId, deviceId, new OnGetDeviceCmdResultListener() {
                @Override
                public void onResult(boolean isSuccess, int code, DeviceCmdResultEntity resultEntity) {
                    if(view == null) {
                        return;
                    }
                    if(isSuccess && resultEntity != null && resultEntity.getSoundDetectPlanResult() != null) {
                        List<DetectionSchedule> detectionSchedules = toDetectionSchedules(resultEntity.getSoundDetectPlanResult().getPlans());
                        view.showSchedule(type, detectionSchedules);
                    } else {
                        view.showScheduleMode(type);
                    }
                }
            });
        } else if(type == 5) {
            // Type 5 reloads from the server config through loadPirConfig.
            loadPirConfig(deviceId);
        }
    }

    /**
     * Non-success codes are ignored; an error is shown to the view.
     */
    static class TimingConfigUpdateObserver implements Observer<BaseResponse> {
        /**
         * All three fields must be set before subscription, because presenter is dereferenced
         * without a null check in onError and onNext.
         */
        String deviceId;
        DetectionSchedule detectionSchedule;
        DorbevoDetectionSchedulePresenterImpl presenter;

        @Override // rx.Observer
        public void onCompleted() {

        }

        @Override // rx.Observer
        public void onError(Throwable e) {
            // An error only notifies the view; no reload or new save follows.
            IDorbevoDetectionScheduleView view = this.presenter.view;
            if (view != null) {
                view.showMessage("ERROR");
            }
        }

        @Override // rx.Observer
        public void onNext(BaseResponse baseResponse) {
            // Only a successful response triggers work: a reload of the PIR schedules, then a new
            // savePirSchedule for the same deviceId and schedule. Any other response leads to no
            // call.
            if (baseResponse != null && baseResponse.getCode() == StateCode.SUCCESS.code) {
                this.presenter.loadPirConfig(this.deviceId);
                this.presenter.savePirSchedule(this.deviceId, this.detectionSchedule);
            }
        }
    }

    /**
     * Merges the schedule into the PIR plan list the same way savePirSchedule does, then uploads
     * the config JSON straight to the server with updateTimingConfig, with no device push in
     * between.
     */
    static class PirPlanTimingConfigUpload implements Func1<BaseResponse<BindDevice>, Observable<BaseResponse>> {
        /**
         * Both fields must be set before call runs, because a successful response uses
         * detectionSchedule's getters without a null check.
         */
        DetectionSchedule detectionSchedule;
        String deviceId;

        @Override // rx.functions.Func1
        public Observable<BaseResponse> call(BaseResponse<BindDevice> response) {
            if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
                DeviceConfig deviceConfig = GsonHelper.convertJson(response.getData().getApp_timing_config(), DeviceConfig.class);
                if (deviceConfig != null && CollectionUtil.isNotEmpty(deviceConfig.getPIRPlanList())) {
                    int planCount = CollectionUtil.size(deviceConfig.getPIRPlanList());
                    int selectedId = -1;
                    for (int i = 0; i < planCount; i++) {
                        if (deviceConfig.getPIRPlanList().get(i) != null && deviceConfig.getPIRPlanList().get(i).getId() == this.detectionSchedule.getId()) {
                            selectedId = this.detectionSchedule.getId();
                            deviceConfig.getPIRPlanList().get(i).setStartTime(this.detectionSchedule.getStart());
                            deviceConfig.getPIRPlanList().get(i).setEndTime(this.detectionSchedule.getEnd());
                            deviceConfig.getPIRPlanList().get(i).setWeekArr(DeviceSettingHelper.getPirWeekArr(this.detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.detectionSchedule.getWeekDays())));
                        }
                    }
                    if (selectedId == -1) {
                        if (planCount < 3) {
                            PIRPlanConfig newPirPlanConfig = new PIRPlanConfig();
                            newPirPlanConfig.setId(deviceConfig.getPIRPlanList().size() + 1);
                            newPirPlanConfig.setStartTime(this.detectionSchedule.getStart());
                            newPirPlanConfig.setEndTime(this.detectionSchedule.getEnd());
                            newPirPlanConfig.setWeekArr(DeviceSettingHelper.getPirWeekArr(this.detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.detectionSchedule.getWeekDays())));
                            deviceConfig.getPIRPlanList().add(newPirPlanConfig);
                        } else {
                            // No free slot left: overwrite the last plan
                            deviceConfig.getPIRPlanList().get(planCount - 1).setStartTime(this.detectionSchedule.getStart());
                            deviceConfig.getPIRPlanList().get(planCount - 1).setEndTime(this.detectionSchedule.getEnd());
                            deviceConfig.getPIRPlanList().get(planCount - 1).setWeekArr(DeviceSettingHelper.getPirWeekArr(this.detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.detectionSchedule.getWeekDays())));
                        }
                    }
                } else {
                    if (deviceConfig == null) {
                        deviceConfig = new DeviceConfig();
                    }
                    List<PIRPlanConfig> pirPlanList = new ArrayList<>();
                    PIRPlanConfig pirPlanConfig = new PIRPlanConfig();
                    pirPlanConfig.setId(1);
                    pirPlanConfig.setStartTime(this.detectionSchedule.getStart());
                    pirPlanConfig.setEndTime(this.detectionSchedule.getEnd());
                    pirPlanConfig.setWeekArr(DeviceSettingHelper.getPirWeekArr(this.detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.detectionSchedule.getWeekDays())));
                    pirPlanList.add(pirPlanConfig);
                    deviceConfig.setPIRPlanList(pirPlanList);
                }
                // The merged config replaces the server's timing config, and the returned
                // Observable carries that update's response to the subscriber.
                String deviceConfigJson = GsonHelper.convertToJson(deviceConfig);
                return DeviceService.getInstance().updateTimingConfig(this.deviceId, deviceConfigJson);
            }

            // Failed or empty device info emits a null response rather than an error.
            return Observable.just(null);
        }
    }
}

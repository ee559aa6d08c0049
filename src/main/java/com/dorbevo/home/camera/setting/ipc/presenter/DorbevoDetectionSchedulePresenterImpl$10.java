package com.dorbevo.home.camera.setting.ipc.presenter;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.json.GsonHelper;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.home.common.helper.camera.DeviceSettingHelper;
import com.dorbevo.network.base.bean.BaseResponse;
import com.dorbevo.network.base.bean.StateCode;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.DeviceConfig;
import com.dorbevo.network.base.bean.entity.PIRPlanConfig;
import com.dorbevo.network.device.DeviceService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Applies the same PIR plan merge as savePirSchedule, but chains straight into updateTimingConfig
 * and does not push anything to the device. Both fields must be set before call runs.
 */
class DorbevoDetectionSchedulePresenterImpl$10 implements Func1<BaseResponse<BindDevice>, Observable<BaseResponse>> {
    DetectionSchedule detectionSchedule;
    String deviceId;

    @Override // rx.functions.Func1
    public Observable<BaseResponse> call(BaseResponse<BindDevice> response) {
        if (response != null && response.getCode() == StateCode.SUCCESS.code && response.getData() != null) {
            DeviceConfig deviceConfig = GsonHelper.convertJson(response.getData().getApp_timing_config(), DeviceConfig.class);
            // Plans with a matching id are updated. With no match, a plan is appended while fewer
            // than 3 exist; otherwise the last plan is overwritten.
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
                        PIRPlanConfig PIRPlanConfig = new PIRPlanConfig();
                        // The new id is the list size plus one, so a list of 1 plan gives the new
                        // plan id 2.
                        PIRPlanConfig.setId(deviceConfig.getPIRPlanList().size() + 1);
                        PIRPlanConfig.setStartTime(this.detectionSchedule.getStart());
                        PIRPlanConfig.setEndTime(this.detectionSchedule.getEnd());
                        PIRPlanConfig.setWeekArr(DeviceSettingHelper.getPirWeekArr(this.detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.detectionSchedule.getWeekDays())));
                        deviceConfig.getPIRPlanList().add(PIRPlanConfig);
                    } else {
                        // No free slot left: overwrite the last plan
                        deviceConfig.getPIRPlanList().get(planCount - 1).setStartTime(this.detectionSchedule.getStart());
                        deviceConfig.getPIRPlanList().get(planCount - 1).setEndTime(this.detectionSchedule.getEnd());
                        deviceConfig.getPIRPlanList().get(planCount - 1).setWeekArr(DeviceSettingHelper.getPirWeekArr(this.detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.detectionSchedule.getWeekDays())));
                    }
                }
            } else {
                // If there is no config or the plan list is empty, the config ends up with a
                // single plan of id 1.
                if (deviceConfig == null) {
                    deviceConfig = new DeviceConfig();
                }
                List<PIRPlanConfig> PIRPlanConfigs = new ArrayList<>();
                PIRPlanConfig PIRPlanConfig2 = new PIRPlanConfig();
                PIRPlanConfig2.setId(1);
                PIRPlanConfig2.setStartTime(this.detectionSchedule.getStart());
                PIRPlanConfig2.setEndTime(this.detectionSchedule.getEnd());
                PIRPlanConfig2.setWeekArr(DeviceSettingHelper.getPirWeekArr(this.detectionSchedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.detectionSchedule.getWeekDays())));
                PIRPlanConfigs.add(PIRPlanConfig2);
                deviceConfig.setPIRPlanList(PIRPlanConfigs);
            }
            String deviceConfigJson = GsonHelper.convertToJson(deviceConfig);
            // Emits the server's response to the update. A failed fetch emits null instead.
            return DeviceService.getInstance().updateTimingConfig(this.deviceId, deviceConfigJson);
        }

        return Observable.just(null);
    }
}

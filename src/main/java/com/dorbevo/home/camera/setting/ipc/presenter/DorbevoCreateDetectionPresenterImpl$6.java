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
 * Same PIR merge as updateScheduleConfig, but it uploads the merged config straight to the server
 * through updateTimingConfig and never sends it to the device.
 */
class DorbevoCreateDetectionPresenterImpl$6 implements Func1<BaseResponse<BindDevice>, Observable<BaseResponse>> {
    String mac;
    DetectionSchedule schedule;

    public Observable<BaseResponse> call(BaseResponse<BindDevice> bindDeviceBaseResponse) {
        if (bindDeviceBaseResponse != null && bindDeviceBaseResponse.getCode() == StateCode.SUCCESS.code && bindDeviceBaseResponse.getData() != null) {
            DeviceConfig deviceConfig = GsonHelper.convertJson(bindDeviceBaseResponse.getData().getApp_timing_config(), DeviceConfig.class);
            DeviceConfig updateConfig;
            int i;
            // With no stored config or an empty PIR list, the list is replaced by one plan whose
            // id is always 1.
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
                deviceConfig = updateConfig;
            } else {
                int pirCnt = CollectionUtil.size(deviceConfig.getPIRPlanList());
                int existedIndex = -1;
                // Every entry with the schedule's id is updated; existedIndex only records that
                // one was found.
                for (i = 0; i < pirCnt; i++) {
                    if (deviceConfig.getPIRPlanList().get(i) != null && deviceConfig.getPIRPlanList().get(i).getId() == this.schedule.getId()) {
                        existedIndex = this.schedule.getId();
                        deviceConfig.getPIRPlanList().get(i).setStartTime(this.schedule.getStart());
                        deviceConfig.getPIRPlanList().get(i).setEndTime(this.schedule.getEnd());
                        deviceConfig.getPIRPlanList().get(i).setWeekArr(DeviceSettingHelper.toWeekArr(this.schedule.isOpen(), DateTimeUtil.convertCalendarDaysToIndexes(this.schedule.getWeekDays())));
                    }
                }
                if (existedIndex == -1) {
                    // The list holds at most 3 plans. A missing id is appended as size+1, so ids 1
                    // and 2 lead to a new id 3. Once the list is full, the last entry is
                    // overwritten and keeps its id.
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
            // The merged config is sent under the mac held by this object.
            return DeviceService.getInstance().updateTimingConfig(this.mac, GsonHelper.convertToJson(deviceConfig));
        }
        // A failed or empty device-info response emits null instead of a response.
        return Observable.just(null);
    }
}

package com.dorbevo.home.common.helper.camera;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.common.utils.time.DateTimeUtil;
import com.dorbevo.home.bean.camera.DetectionSchedule;
import com.dorbevo.network.base.bean.entity.DeviceConfig;
import com.dorbevo.network.base.bean.entity.PIRPlanConfig;
import com.dorbevo.sdk.device.bean.hub.PirPlan;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts the PIR schedules kept in a device's app timing config (DeviceConfig.PIRPlanList) to
 * the schedules the screens show and to the device's PIR plan: one flag per half hour of the
 * week, 336 in all, Sunday first. A plan's week days are 7 flags, Sunday first.
 */
public class DeviceSettingHelper {
    private static final int DAYS = 7;
    private static final int SLOTS_PER_DAY = 48;
    private static final int SLOT_MINUTES = 30;

    /** The config a device starts with: one plan, id 1, all day on every day. */
    public static DeviceConfig getDefaultDeviceConfig() {
        PIRPlanConfig plan = new PIRPlanConfig();
        plan.setId(1);
        plan.setStartTime(0);
        plan.setEndTime(1439);
        plan.setWeekArr(new int[]{1, 1, 1, 1, 1, 1, 1});
        List<PIRPlanConfig> plans = new ArrayList<>();
        plans.add(plan);
        DeviceConfig config = new DeviceConfig();
        config.setPIRPlanList(plans);
        return config;
    }

    /** Week-day flags of a plan from day indexes (0 = Sunday); a closed plan has none set. */
    public static int[] toWeekArr(boolean isOpen, List<Integer> dayIndexes) {
        int[] weekArr = new int[DAYS];
        if (isOpen && dayIndexes != null) {
            for (Integer index : dayIndexes) {
                if (index != null && index >= 0 && index < DAYS) {
                    weekArr[index] = 1;
                }
            }
        }
        return weekArr;
    }

    public static int[] getPirWeekArr(boolean isOpen, List<Integer> dayIndexes) {
        return toWeekArr(isOpen, dayIndexes);
    }

    /** The config's plans as schedules; a plan is open when at least one day is set. */
    public static List<DetectionSchedule> convertPlanList(DeviceConfig config) {
        List<DetectionSchedule> schedules = new ArrayList<>();
        if (config == null || config.getPIRPlanList() == null) {
            return schedules;
        }
        for (PIRPlanConfig plan : config.getPIRPlanList()) {
            if (plan == null) {
                continue;
            }
            List<Integer> weekDays = new ArrayList<>();
            int[] weekArr = plan.getWeekArr();
            for (int i = 0; weekArr != null && i < weekArr.length && i < DAYS; i++) {
                if (weekArr[i] == 1) {
                    weekDays.add(DateTimeUtil.indexToCalendarDay(i));
                }
            }
            DetectionSchedule schedule = new DetectionSchedule(plan.getStartTime(), plan.getEndTime(), !weekDays.isEmpty());
            schedule.setId(plan.getId());
            schedule.setWeekDays(weekDays);
            schedule.setEffective(true);
            schedules.add(schedule);
        }
        return schedules;
    }

    public static List<DetectionSchedule> getPirSchedules(DeviceConfig config) {
        return convertPlanList(config);
    }

    /**
     * The half hours the config's plans cover, merged. A plan whose start is after its end runs
     * from its start to midnight and from midnight to its end. Null without a config.
     */
    public static PirPlan convertPirPlan(DeviceConfig config) {
        if (config == null) {
            return null;
        }
        boolean[] flags = new boolean[DAYS * SLOTS_PER_DAY];
        if (config.getPIRPlanList() != null) {
            for (PIRPlanConfig plan : config.getPIRPlanList()) {
                int[] weekArr = plan == null ? null : plan.getWeekArr();
                for (int day = 0; weekArr != null && day < weekArr.length && day < DAYS; day++) {
                    if (weekArr[day] != 1) {
                        continue;
                    }
                    for (int slot = 0; slot < SLOTS_PER_DAY; slot++) {
                        int minute = slot * SLOT_MINUTES;
                        boolean covered = plan.getStartTime() <= plan.getEndTime()
                                ? minute + SLOT_MINUTES > plan.getStartTime() && minute <= plan.getEndTime()
                                : minute + SLOT_MINUTES > plan.getStartTime() || minute <= plan.getEndTime();
                        if (covered) {
                            flags[day * SLOTS_PER_DAY + slot] = true;
                        }
                    }
                }
            }
        }
        PirPlan pirPlan = new PirPlan();
        pirPlan.plan = flags;
        return pirPlan;
    }

    public static PirPlan getPirPlan(DeviceConfig config) {
        return convertPirPlan(config);
    }

    public static PirPlan toPirPlan(DeviceConfig config) {
        return convertPirPlan(config);
    }

    /** Logs the plan one day a line, 1 for each half hour that is on. */
    public static void logPirPlan(String prefix, boolean[] plan) {
        if (plan == null) {
            DorbevoLog.debugCaller(prefix + " null");
            return;
        }
        for (int day = 0; day * SLOTS_PER_DAY < plan.length; day++) {
            StringBuilder line = new StringBuilder();
            for (int i = day * SLOTS_PER_DAY; i < plan.length && i < (day + 1) * SLOTS_PER_DAY; i++) {
                line.append(plan[i] ? '1' : '0');
            }
            DorbevoLog.debugCaller(prefix + " day " + day + " " + line);
        }
    }
}

/*
 * Maps a plug's data points to fixed ids and reads them from a dps map with PowerStripHelper's
 * static readers. Many public methods are aliases that return the same id or call the same reader.
 * It also builds the home screens' MixDeviceBean lists from groups, devices and platform models.
 * For a single schedule entry, fixed hex-digit positions give the start and end minutes, and time
 * turns those into hh:mm. The singleton keeps one field, the current DeviceBean, which the four
 * setters replace. Schedule payloads pass through decode on the way in and encode on the way out.
 */
package com.dorbevo.home.common.helper.tuya.device;

import static com.dorbevo.home.common.helper.tuya.device.PowerStripHelper.decode;
import static com.dorbevo.home.common.helper.tuya.device.PowerStripHelper.encode;
import static com.dorbevo.home.common.helper.tuya.device.PowerStripHelper.has;
import static com.dorbevo.home.common.helper.tuya.device.PowerStripHelper.number;
import static com.dorbevo.home.common.helper.tuya.device.PowerStripHelper.on;
import static com.dorbevo.home.common.helper.tuya.device.PowerStripHelper.string;

import com.alibaba.fastjson.JSON;
import com.dorbevo.home.bean.camera.DeviceInfoBean;
import com.dorbevo.home.bean.tuya.MixDeviceBean;
import com.dorbevo.home.platformbridge.iot.bean.PlatformDeviceModel;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;
import com.tuya.smart.sdk.bean.GroupDeviceBean;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * The data points of a smart plug: its switch, countdown, settings and the two schedule lists,
 * cycle timers (20 hex digits each) and random timers (12 hex digits each); and the device lists
 * of the home screens.
 */
public class DeviceHelper {
    private static volatile DeviceHelper instance = null;

    public static DeviceHelper getInstance() {
        // The outer check skips the lock once built; the inner one, under the lock, stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (DeviceHelper.class) {
                if (instance == null) {
                    instance = new DeviceHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Keys of the dps map; every reader and id getter below returns or looks up one of these six.
     */
    static final String SWITCH = "1", COUNTDOWN = "9", RELAY_STATUS = "38", CHILD_LOCK = "41",
            CYCLE_TIME = "42", RANDOM_TIME = "43";

    private DeviceBean deviceBean;

    public void setDeviceBean(DeviceBean deviceBean) { this.deviceBean = deviceBean; }
    /**
     * All four setters overwrite the same field, so whichever ran last wins.
     */
    public void setCurrentDevice(DeviceBean deviceBean) { setDeviceBean(deviceBean); }
    public void updateDevice(DeviceBean deviceBean) { setDeviceBean(deviceBean); }
    public void updateDeviceCache(DeviceBean deviceBean) { setDeviceBean(deviceBean); }

    // region lists

    /** A home's devices and groups as the home screen and widget list them: groups first. */
    public static List<MixDeviceBean> getHomeDevices(HomeBean homeBean) {
        // No home gives an empty list rather than null, so callers can iterate directly.
        if (homeBean == null) return new ArrayList<>();
        return convertToMixDevices(homeBean.getDeviceList(), homeBean.getGroupList());
    }

    /**
     * Groups are added before devices, so with 2 groups and 3 devices indexes 0-1 are groups and
     * 2-4 devices.
     */
    public static List<MixDeviceBean> convertToMixDevices(List deviceBeans, List groupBeans) {
        List<MixDeviceBean> list = new ArrayList<>();
        if (groupBeans != null) {
            for (Object group : groupBeans) {
                MixDeviceBean bean = new MixDeviceBean();
                // Each group element is cast without a check, so a list holding another type
                // throws ClassCastException here.
                bean.setGroupBean((GroupBean) group);
                list.add(bean);
            }
        }
        list.addAll(toMixDeviceBeans(deviceBeans));
        return list;
    }

    public static List<MixDeviceBean> buildMixDeviceList(List deviceBeans, List groupBeans) {
        return convertToMixDevices(deviceBeans, groupBeans);
    }

    public static List<MixDeviceBean> toMixDeviceBeans(List deviceBeans) {
        List<MixDeviceBean> list = new ArrayList<>();
        if (deviceBeans == null) return list;
        for (Object device : deviceBeans) {
            // An element already wrapped is added as the same object, and an element of neither
            // type is skipped.
            if (device instanceof MixDeviceBean) {
                list.add((MixDeviceBean) device);
            } else if (device instanceof DeviceBean) {
                MixDeviceBean bean = new MixDeviceBean();
                bean.setDeviceBean((DeviceBean) device);
                list.add(bean);
            }
        }
        return list;
    }

    public static List<MixDeviceBean> convertPlatformToMixDevices(List platformDeviceModels) {
        List<MixDeviceBean> list = new ArrayList<>();
        if (platformDeviceModels == null) return list;
        for (Object model : platformDeviceModels) {
            MixDeviceBean bean = new MixDeviceBean();
            // Each element is cast without a check, so the list must hold only PlatformDeviceModel
            // objects.
            bean.setPlatformDeviceModel((PlatformDeviceModel) model);
            list.add(bean);
        }
        return list;
    }

    /** The devices of a group's device list, whether the list holds devices or group devices. */
    public static List<DeviceBean> convertDeviceList(List data) {
        List<DeviceBean> list = new ArrayList<>();
        if (data == null) return list;
        for (Object item : data) {
            // A GroupDeviceBean contributes its wrapped DeviceBean; other types are dropped.
            if (item instanceof DeviceBean) list.add((DeviceBean) item);
            else if (item instanceof GroupDeviceBean) list.add(((GroupDeviceBean) item).getDeviceBean());
        }
        return list;
    }

    public static DeviceInfoBean parseDeviceInfoBean(String json) {
        return JSON.parseObject(json, DeviceInfoBean.class);
    }

    // endregion

    // region data points

    public Map parseDps(String json) {
        // fastjson's JSONObject implements Map, so the parsed object serves directly as the dps
        // map.
        return JSON.parseObject(json);
    }

    public String getSwitchDpId() { return CHILD_LOCK; } // the settings screen's child-lock switch
    public String getDefaultDpId() { return SWITCH; }
    public String getTimerCategory() { return SWITCH; }
    public String getCountdownDpId() { return COUNTDOWN; }
    public String getPowerResetDpId() { return RELAY_STATUS; }
    /** The countdown: its callers send 0 here to cancel a running countdown. */
    public String getPowerModeDpId() { return COUNTDOWN; }
    public String getModeDpId() { return COUNTDOWN; }
    public String getCycleTimeDpId() { return CYCLE_TIME; }
    public String getCycleDpId() { return CYCLE_TIME; }
    public String getSecondaryTimerDpId() { return CYCLE_TIME; }
    public String getScheduleDpCode() { return CYCLE_TIME; }
    public String getLoopScheduleDpId() { return CYCLE_TIME; }
    public String getRandomScheduleKey() { return CYCLE_TIME; }
    public String getRandomTimeDpId() { return RANDOM_TIME; }
    public String getSecondaryCycleDpId() { return RANDOM_TIME; }
    public String getPrimaryTimerDpId() { return RANDOM_TIME; }
    public String getLoopTimerDpCode() { return RANDOM_TIME; }
    public String getTimerScheduleDpId() { return RANDOM_TIME; }
    public String getNormalScheduleKey() { return RANDOM_TIME; }

    /**
     * Only a value above 0 counts, so a countdown of 0 means none is running.
     */
    public boolean hasCountdown(Map dps) { return number(dps, COUNTDOWN) > 0; }
    public boolean hasCountdownDp(Map dps) { return has(dps, COUNTDOWN); }
    /**
     * Checks only that the key is present in the map, whatever its value; a null map gives false.
     */
    public boolean containsCountdownDp(Map dps) { return dps != null && dps.containsKey(COUNTDOWN); }
    public int getCountdown(Map dps) { return number(dps, COUNTDOWN); }
    public int getCountdownLeft(Map dps) { return number(dps, COUNTDOWN); }
    public boolean hasResetState(Map dps) { return has(dps, RELAY_STATUS); }
    public boolean hasPowerResetState(Map dps) { return has(dps, RELAY_STATUS); }
    public String getResetState(Map dps) { return string(dps, RELAY_STATUS); }
    public String getPowerResetState(Map dps) { return string(dps, RELAY_STATUS); }
    public boolean hasChildLock(Map dps) { return has(dps, CHILD_LOCK); }
    public boolean isChildLockOn(Map dps) { return on(dps, CHILD_LOCK); }

    /** Whether any schedule (cycle or random) is set. */
    public boolean hasSchedule(Map dps) { return has(dps, CYCLE_TIME) || has(dps, RANDOM_TIME); }
    /**
     * These aliases, hasRandomSchedule included, all test CYCLE_TIME; the next group tests
     * RANDOM_TIME.
     */
    public boolean hasCycleTimeDp(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasSecondaryTimer(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasScheduleDp(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasLoopSchedule(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasRandomSchedule(Map dps) { return has(dps, CYCLE_TIME); }
    public boolean hasRandomTimeDp(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean containsRandomTimeDp(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasPrimaryTimer(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasLoopTimerDp(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasTimerSchedule(Map dps) { return has(dps, RANDOM_TIME); }
    public boolean hasNormalSchedule(Map dps) { return has(dps, RANDOM_TIME); }
    /**
     * The stored value goes through decode before it is returned as the hex schedule list.
     */
    public String getCycleTimeHex(Map dps) { return decode(string(dps, CYCLE_TIME)); }
    public String getSecondaryTimerData(Map dps) { return getCycleTimeHex(dps); }
    public String getScheduleData(Map dps) { return getCycleTimeHex(dps); }
    public String getLoopSchedule(Map dps) { return getCycleTimeHex(dps); }
    public String getRandomSchedule(Map dps) { return getCycleTimeHex(dps); }
    public String getRandomTimeHex(Map dps) { return decode(string(dps, RANDOM_TIME)); }
    public String getPrimaryTimerData(Map dps) { return getRandomTimeHex(dps); }
    public String getLoopTimerData(Map dps) { return getRandomTimeHex(dps); }
    public String getTimerSchedule(Map dps) { return getRandomTimeHex(dps); }
    public String getNormalSchedule(Map dps) { return getRandomTimeHex(dps); }

    /**
     * Each of these four aliases passes the hex straight to PowerStripHelper.encode.
     */
    public String encodeTimerData(String hex) { return encode(hex); }
    public String hexToDpValue(String hex) { return encode(hex); }
    public String formatDpValue(String hex) { return encode(hex); }
    public String formatScheduleValue(String hex) { return encode(hex); }

    // endregion

    // region one schedule: action byte, week byte, start and end minutes (4 hex digits each), ...

    public String padLeftZero(String str, int length) {
        // Pads on the left only, and null pads from empty; a string already at least length long
        // comes back unchanged, e.g. ("1F", 4) gives "001F".
        StringBuilder builder = new StringBuilder(str == null ? "" : str);
        while (builder.length() < length) builder.insert(0, '0');
        return builder.toString();
    }

    /** Minutes of the day as hh:mm. */
    static String time(String hex, int start, int end) {
        // The digits from start to end are read as hex, and unlike minutes this throws on a null
        // or short string. E.g. "005A" is 90 minutes and gives 01:30; hours wrap mod 24, so 1500
        // minutes ("05DC") gives 01:00.
        int minutes = Integer.parseInt(hex.substring(start, end), 16);
        return String.format("%02d:%02d", minutes / 60 % 24, minutes % 60);
    }

    static int minutes(String hex, int start, int end) {
        // A null or too-short entry gives 0 instead of throwing, but non-hex digits still throw
        // NumberFormatException.
        return hex == null || hex.length() < end ? 0 : Integer.parseInt(hex.substring(start, end), 16);
    }

    /**
     * All six of these aliases call time with the caller's digit range.
     */
    public String hexToTimeOn(String hex, int start, int end) { return time(hex, start, end); }
    public String hexToTimeOff(String hex, int start, int end) { return time(hex, start, end); }
    public String getScheduleTimeOn(String hex, int start, int end) { return time(hex, start, end); }
    public String getScheduleTimeOff(String hex, int start, int end) { return time(hex, start, end); }
    public String parseRandomTimeOn(String hex, int start, int end) { return time(hex, start, end); }
    public String parseRandomTimeOff(String hex, int start, int end) { return time(hex, start, end); }

    /** A schedule's action byte: 01 switches on, 00 off. */
    public boolean hexToOpenState(String actionHex) { return PowerStripHelper.getInstance().parseOpenState(actionHex); }
    public boolean isScheduleOpen(String actionHex) { return hexToOpenState(actionHex); }

    /**
     * Digits 4-8 hold the start and 8-12 the end, after the two-digit action and week bytes, e.g.
     * "017F003C0078" gives start 60 and end 120.
     */
    public int getTimerStartMinute(String item) { return minutes(item, 4, 8); }
    public int getTimerEndMinute(String item) { return minutes(item, 8, 12); }
    public int getPlugTimerStartMinute(String item) { return minutes(item, 4, 8); }
    public int getPlugTimerEndMinute(String item) { return minutes(item, 8, 12); }
    public int getScheduleStartMinute(String item) { return minutes(item, 4, 8); }
    public int getScheduleEndMinute(String item) { return minutes(item, 8, 12); }
    public int getPrimaryTimerStartMinutes(String item) { return minutes(item, 4, 8); }
    public int getPrimaryTimerEndMinutes(String item) { return minutes(item, 8, 12); }
    public int getSecondaryTimerStartMinutes(String item) { return minutes(item, 4, 8); }
    public int getSecondaryTimerEndMinutes(String item) { return minutes(item, 8, 12); }

    /**
     * Minutes since midnight, e.g. 7:30 gives 450.
     */
    public int getFromTime(int hour, int minute) { return hour * 60 + minute; }

    /** The end in minutes from the start's midnight: past midnight it counts into the next day. */
    public int getToTime(boolean nextDay, int hour, int minute) { return (nextDay ? 24 * 60 : 0) + hour * 60 + minute; }

    /** The week byte of the days picked (Calendar.SUNDAY ... SATURDAY): bit 0 Sunday ... bit 6 Saturday. */
    public int getSelectedDaysValue(List days) { return ScheduleHelper.weekMask(days); }

    /**
     * The decimal text of all seven week bits set (2^7 - 1), in the same decimal-string form as
     * getOnceDayValue.
     */
    public String getAllDaysValue() { return "127"; }

    /** Today's bit of the week byte, in decimal digits. */
    public String getOnceDayValue() {
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so subtracting SUNDAY gives the bit
        // index in the default time zone; e.g. on a Wednesday (4) this is 1 << 3, returned as "8".
        return String.valueOf(1 << (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
    }

    // endregion
}

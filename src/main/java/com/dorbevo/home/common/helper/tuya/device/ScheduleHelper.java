/*
 * Converts schedule data between the forms the day and time pickers, the device data points and
 * the SDK timers use. Days travel as a week byte, which weekMask builds and bits and
 * getScheduleDes read back; timers use a seven-character loops string that starts on Sunday. Times
 * of day are minute counts, and isTimeOverlap compares them. A lamp's wake-up and sleep values are
 * cut into 15-digit entries by entries and edited by index, and each edit returns the whole value
 * rejoined. A single shared instance comes from getInstance, and the class holds no other state.
 */
package com.dorbevo.home.common.helper.tuya.device;

import static com.dorbevo.home.common.helper.tuya.device.DeviceHelper.minutes;
import static com.dorbevo.home.common.helper.tuya.device.DeviceHelper.time;
import static com.dorbevo.home.common.helper.tuya.device.PowerStripHelper.encode;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dorbevo.home.bean.tuya.LampScheduleBean;
import com.dorbevo.home.bean.tuya.MixScheduleBean;
import com.dorbevo.home.bean.tuya.Schedule;
import com.tuya.smart.sdk.bean.Timer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Schedules: their week byte (bit 0 Sunday ... bit 6 Saturday; 00 runs once), times in minutes
 * of the day, the overlap of two of them, the texts shown for them, the lamps' wake-up and sleep
 * entries, and the rows of the schedule lists.
 */
public class ScheduleHelper {
    /**
     * Volatile for the double-checked locking in getInstance below.
     */
    private static volatile ScheduleHelper instance = null;

    public static ScheduleHelper getInstance() {
        if (instance == null) {
            synchronized (ScheduleHelper.class) {
                if (instance == null) {
                    instance = new ScheduleHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Indexed by the bit of the week byte, with Sunday at bit 0.
     */
    private static final String[] DAY_NAMES = {"Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat"};
    /** A lamp's wake-up or sleep entry: week, hour, minute, fade-in, on, turn-off, reserve. */
    private static final int LAMP_ENTRY_LENGTH = 15;

    // region days

    /** The week byte of the days picked (Calendar.SUNDAY ... Calendar.SATURDAY). */
    static int weekMask(List days) {
        int mask = 0;
        if (days != null) {
            // Calendar.SUNDAY is 1, so Sunday sets bit 0 and Saturday (7) sets bit 6. Example:
            // Monday, Wednesday and Friday (2, 4, 6) give 0x2a = 42. Each element must be a
            // Number, or the cast throws ClassCastException; a repeated day sets the same bit
            // again.
            for (Object day : days) mask |= 1 << (((Number) day).intValue() - Calendar.SUNDAY);
        }
        return mask;
    }

    /** A week byte as eight "0"/"1", the unused top bit first, then Saturday ... Sunday. */
    static List<String> bits(int mask) {
        List<String> bits = new ArrayList<>();
        // Example: 0x7f gives "0" followed by seven "1"; 0x2a gives 0,0,1,0,1,0,1,0, with Saturday
        // first after the top bit.
        for (int bit = 7; bit >= 0; bit--) bits.add((mask & (1 << bit)) != 0 ? "1" : "0");
        return bits;
    }

    static List<String> bits(String hex) {
        // Empty text reads as 00, giving all zeros; text that is not hex throws
        // NumberFormatException.
        return bits(TextUtils.isEmpty(hex) ? 0 : Integer.parseInt(hex, 16));
    }

    static int todayMask() {
        // Today's day follows the phone's default time zone and is shifted the same way as in
        // weekMask.
        return 1 << (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
    }

    public int encodeSelectedDays(List days) { return weekMask(days); }
    public int getDaysValue(List days) { return weekMask(days); }
    public int daysToValue(List days) { return weekMask(days); }
    public int getWeekValue(List days) { return weekMask(days); }
    public int getWeekDaysValue(List days) { return weekMask(days); }
    public int getWeekByte(List days) { return weekMask(days); }
    public int daysToWeekValue(List days) { return weekMask(days); }
    /**
     * Gives two lowercase hex digits: Monday, Wednesday and Friday give "2a".
     */
    public String getWeekHex(List days) { return String.format("%02x", weekMask(days)); }

    /** A timer's loops: seven "0"/"1", Sunday first. */
    public String convertToLoops(List days) {
        StringBuilder loops = new StringBuilder();
        int mask = weekMask(days);
        // The bit order is the reverse of bits(), with Sunday first, so Monday, Wednesday and
        // Friday give "0101010".
        for (int bit = 0; bit < 7; bit++) loops.append((mask & (1 << bit)) != 0 ? '1' : '0');
        return loops.toString();
    }

    public String convertDaysToLoops(List days) { return convertToLoops(days); }

    public List<String> getAllDays() { return bits(0x7f); }
    public List<String> getDefaultDays() { return bits(0x7f); }
    public List<String> getDefaultWeekList() { return bits(0x7f); }
    public List<String> getDefaultDayList() { return bits(0x7f); }
    public List<String> getDefaultWeekFlags() { return bits(0x7f); }
    public List<String> getAllWeekFlags() { return bits(0x7f); }
    public List<String> parseWeekDays(String hex) { return bits(hex); }
    public List<String> parseDays(String hex) { return bits(hex); }
    public List<String> parseWeekList(String hex) { return bits(hex); }
    public List<String> parseWeekFlags(String hex) { return bits(hex); }
    public List<String> parseDayList(String hex) { return bits(hex); }
    public List<String> parseWeekBits(String hex) { return bits(hex); }
    /** A schedule that runs once, or a countdown, runs today. */
    public List<String> getNoRepeatWeekList() { return bits(todayMask()); }
    public List<String> getNoRepeatDays() { return bits(todayMask()); }
    public List<String> getTodayWeekFlags() { return bits(todayMask()); }
    public List<String> getTodayDays() { return bits(todayMask()); }
    public List<String> getTodayWeekDays() { return bits(todayMask()); }
    public List<String> getTodayWeekList() { return bits(todayMask()); }
    public List<String> getCurrentWeekList() { return bits(todayMask()); }
    public List<String> getOnceDayBits() { return bits(todayMask()); }
    public List<String> getCountdownDays() { return bits(todayMask()); }
    public List<String> getCountdownDayList() { return bits(todayMask()); }
    public List<String> getCountdownDayBits() { return bits(todayMask()); }

    /** "Once", "Every day", or the days of a week byte. */
    public String getScheduleDes(String hex) {
        // The unused top bit is masked off, so "ff" reads as every day and "80" reads as once.
        int mask = TextUtils.isEmpty(hex) ? 0 : Integer.parseInt(hex, 16) & 0x7f;
        if (mask == 0) return "Once";
        if (mask == 0x7f) return "Every day";
        StringBuilder text = new StringBuilder();
        for (int bit = 0; bit < 7; bit++) {
            // Days are named from Sunday to Saturday and separated by spaces: "2a" gives "Mon Wed
            // Fri".
            if ((mask & (1 << bit)) != 0) text.append(text.length() > 0 ? " " : "").append(DAY_NAMES[bit]);
        }
        return text.toString();
    }

    public String parseRepeatDes(String hex) { return getScheduleDes(hex); }
    public String hexToDescription(String hex) { return getScheduleDes(hex); }

    /** The days of a timer's loops ("0111110" Sunday first). */
    public String getLoopsText(String loops) {
        int mask = 0;
        for (int i = 0; loops != null && i < Math.min(7, loops.length()); i++) {
            // Only the first seven characters count, and any character other than '1' leaves that
            // day unset: "0111110" gives 0x3e, shown as "Mon Tue Wed Thu Fri".
            if (loops.charAt(i) == '1') mask |= 1 << i;
        }
        return getScheduleDes(String.format("%02x", mask));
    }

    public String getLoopsDescription(String loops) { return getLoopsText(loops); }
    public String getWeekDaysText(String loops) { return getLoopsText(loops); }

    // endregion

    // region times

    public int getStartTime(String item) { return minutes(item, 4, 8); }
    /**
     * The end is read from characters 8 to 12 of the schedule and the start above from 4 to 8,
     * both through DeviceHelper.minutes; every alias below uses the same ranges.
     */
    public int getEndTime(String item) { return minutes(item, 8, 12); }
    public int parseStartMinutes(String item) { return minutes(item, 4, 8); }
    public int parseEndMinutes(String item) { return minutes(item, 8, 12); }
    public int getScheduleStart(String item) { return minutes(item, 4, 8); }
    public int getScheduleEnd(String item) { return minutes(item, 8, 12); }
    public int getCycleStartTime(String item) { return minutes(item, 4, 8); }
    public int getCycleEndTime(String item) { return minutes(item, 8, 12); }
    /**
     * Splits a minute count: 450 gives hour 7 here, and minute 30 in getMinuteIndex.
     */
    public int getHourIndex(String item, int start, int end) { return minutes(item, start, end) / 60; }
    public int getMinuteIndex(String item, int start, int end) { return minutes(item, start, end) % 60; }
    public int getMinutesIndex(String item, int start, int end) { return getMinuteIndex(item, start, end); }
    /**
     * The on and off texts differ only in the character range the caller passes; both come from
     * DeviceHelper.time.
     */
    public String parseCycleTimeOn(String item, int start, int end) { return time(item, start, end); }
    public String parseCycleTimeOff(String item, int start, int end) { return time(item, start, end); }
    /** A cycle timer (20 hex digits) shows its on and off durations. */
    public boolean parseShowCycleTime(String item) { return item != null && item.length() >= 20; }
    public boolean getShowCycleTime(String item) { return parseShowCycleTime(item); }

    /**
     * Gives minutes since midnight: 7:30 becomes 450.
     */
    static int total(int hour, int minute) { return hour * 60 + minute; }

    public int calculateStartTime(int hour, int minute) { return total(hour, minute); }
    public int calculateEndTime(int hour, int minute) { return total(hour, minute); }
    public int calcStartTime(int hour, int minute) { return total(hour, minute); }
    public int calcEndTime(int hour, int minute) { return total(hour, minute); }
    public int getStartMinutes(int hour, int minute) { return total(hour, minute); }
    public int getEndMinutes(int hour, int minute) { return total(hour, minute); }
    public int getStartTimeMinutes(int hour, int minute) { return total(hour, minute); }
    public int getEndTimeMinutes(int hour, int minute) { return total(hour, minute); }
    public int toStartMinutes(int hour, int minute) { return total(hour, minute); }
    public int toEndMinutes(int hour, int minute) { return total(hour, minute); }
    public int toStartTotalMinutes(int hour, int minute) { return total(hour, minute); }
    public int toEndTotalMinutes(int hour, int minute) { return total(hour, minute); }
    public int toStartTime(int hour, int minute) { return total(hour, minute); }
    /**
     * An end on the next day adds 1440 minutes, so 1:30 on the next day gives 1530.
     */
    public int toEndTime(boolean nextDay, int hour, int minute) { return (nextDay ? 24 * 60 : 0) + total(hour, minute); }

    /**
     * Whether two spans of the day share a moment. An end before its start runs past midnight.
     * Minutes or seconds, as long as all four are in one unit.
     */
    public boolean isTimeOverlap(int start1, int end1, int start2, int end2) {
        // A value of 2880 or more cannot be a minute of the day, even with a next-day end, so a
        // day of 86400 seconds is used instead of 1440 minutes.
        int day = Math.max(Math.max(start1, end1), Math.max(start2, end2)) >= 2 * 24 * 60 ? 24 * 60 * 60 : 24 * 60;
        // A span that ends before it starts is moved to end on the next day: 22:00-02:00 becomes
        // 1320-1560.
        if (end1 < start1) end1 += day;
        if (end2 < start2) end2 += day;
        // Tests for a plain overlap, then for an overlap after moving one span a day later.
        // Example: 1320-120 becomes 1320-1560, and against 60-180 the first test fails, but 60 +
        // 1440 = 1500 < 1560, so they overlap. Spans that only touch, where one ends exactly as
        // the other starts, do not count.
        return (start1 < end2 && start2 < end1) || (start1 + day < end2) || (start2 + day < end1);
    }

    public boolean isTimeOverlapped(int start1, int end1, int start2, int end2) { return isTimeOverlap(start1, end1, start2, end2); }
    public boolean isTimeOverlapping(int start1, int end1, int start2, int end2) { return isTimeOverlap(start1, end1, start2, end2); }

    /** A loop's on and off spans, which its callers hold in seconds, in whole minutes. */
    public String formatLoopTime(int onSeconds, int offSeconds) {
        // Integer division truncates, so 90 seconds on shows as 1 min and 30 seconds shows as 0
        // min.
        return "On " + onSeconds / 60 + " min, off " + offSeconds / 60 + " min";
    }

    public String getLoopTimerText(int onSeconds, int offSeconds) { return formatLoopTime(onSeconds, offSeconds); }
    public String formatLoopDuration(int onSeconds, int offSeconds) { return formatLoopTime(onSeconds, offSeconds); }

    /**
     * Turns hex into Base64 through PowerStripHelper.encode, the form the raw timer points are
     * sent in.
     */
    public String encodeSchedule(String hex) { return encode(hex); }

    // endregion

    // region timers

    /** The data points a timer sets, {"1":true}. */
    public Map<String, Boolean> parseDps(String value) {
        Map<String, Boolean> dps = new LinkedHashMap<>();
        if (TextUtils.isEmpty(value)) return dps;
        Object json = JSON.parse(value);
        // An array is read as a list of timer entries: only the first entry's dps object is used,
        // and if that entry has none the map stays empty.
        if (json instanceof JSONArray && !((JSONArray) json).isEmpty()) {
            json = ((JSONArray) json).getJSONObject(0).getJSONObject("dps");
        }
        if (json instanceof JSONObject) {
            for (Map.Entry<String, Object> entry : ((JSONObject) json).entrySet()) {
                // Only a JSON true becomes true; false, the text "true", numbers and nulls all
                // become false. The LinkedHashMap keeps the keys in their JSON order.
                dps.put(entry.getKey(), Boolean.TRUE.equals(entry.getValue()));
            }
        }
        return dps;
    }

    public Map<String, Boolean> parseDpValueMap(String value) { return parseDps(value); }
    public Map<String, Boolean> parseDpsValue(String value) { return parseDps(value); }
    public Map<String, Boolean> parseTimerValue(String value) { return parseDps(value); }
    public Map<String, Boolean> parseDpValues(String value) { return parseDps(value); }

    public static List<MixScheduleBean> convertTimers(List<Timer> timers) {
        List<MixScheduleBean> rows = new ArrayList<>();
        if (timers != null) {
            // Each timer becomes one row, in list order; a null list gives no rows.
            for (Timer timer : timers) rows.add(new MixScheduleBean(timer));
        }
        return rows;
    }

    public static List<MixScheduleBean> buildSchedules(List<Timer> timers) { return convertTimers(timers); }

    /** The device's cycle and random schedules first, then its timers. */
    public static List<MixScheduleBean> mergeSchedules(List<Schedule> schedules, List<Timer> timers) {
        List<MixScheduleBean> rows = new ArrayList<>();
        if (schedules != null) {
            for (Schedule schedule : schedules) {
                // A schedule is set on an empty row, whereas a timer is passed to the row's
                // constructor.
                MixScheduleBean row = new MixScheduleBean();
                row.setScheduleBean(schedule);
                rows.add(row);
            }
        }
        // Timers follow all schedules, and either list may be null.
        rows.addAll(convertTimers(timers));
        return rows;
    }

    // endregion

    // region lamp wake-up and sleep entries

    public String formatTimeValue(int value) { return String.format("%02x", value); }
    /**
     * Hours and minutes are two hex digits each: formatTimeValue writes 7 as "07", and this reads
     * "17" back as 23.
     */
    public int parseTimeValue(String hex) { return Integer.parseInt(hex, 16); }
    /** A fade-in or turn-off time: one hex digit of five minutes. */
    public String formatDurationValue(int minutes) { return Integer.toHexString(Math.min(15, minutes / 5)); }
    /**
     * One digit counts five minutes, so "4" is 20 min. formatDurationValue rounds down, so 23
     * minutes give "4", and it stops at "f", which is 75 minutes.
     */
    public int parseDurationMinutes(String digit) { return Integer.parseInt(digit, 16) * 5; }
    public String getDurationText(String digit) { return parseDurationMinutes(digit) + " min"; }
    /**
     * Matches the '1' that parseSchedules reads at character 7 as an enabled entry.
     */
    public String getTaskSwitchValue() { return "1"; }
    /**
     * Six zero digits that fill the reserve at the end of an entry.
     */
    public String getReserveValue() { return "000000"; }

    static List<String> entries(String value) {
        List<String> entries = new ArrayList<>();
        // The value is cut in steps of 15 characters; a trailing piece shorter than 15 is dropped,
        // and a null or empty value gives no entries.
        for (int i = 0; value != null && i + LAMP_ENTRY_LENGTH <= value.length(); i += LAMP_ENTRY_LENGTH) {
            entries.add(value.substring(i, i + LAMP_ENTRY_LENGTH));
        }
        return entries;
    }

    public List<LampScheduleBean> parseSchedules(String value, int scheduleType) {
        List<LampScheduleBean> schedules = new ArrayList<>();
        for (String entry : entries(value)) {
            LampScheduleBean bean = new LampScheduleBean();
            bean.setScheduleType(scheduleType);
            bean.setValue(entry);
            // An entry holds the week byte at 0-2, the hour at 2-4, the minute at 4-6, the fade-in
            // digit at 6 and the on flag at 7. Example: "7f0700410000000" gives "07:00", "Every
            // day", enabled, and "20 min".
            bean.setTimeStr(String.format("%02d:%02d", parseTimeValue(entry.substring(2, 4)), parseTimeValue(entry.substring(4, 6))));
            bean.setWeekStr(getScheduleDes(entry.substring(0, 2)));
            // Only '1' at character 7 counts as enabled; the raw character is also kept on the
            // bean.
            bean.setScheduleValid(entry.charAt(7) == '1');
            bean.setScheduleValidValue(entry.substring(7, 8));
            bean.setSchduleInfoDes(getDurationText(entry.substring(6, 7)));
            schedules.add(bean);
        }
        return schedules;
    }

    /** The entry at index replaced by another. */
    public String replaceScheduleValue(String value, String old, String entry, int index) {
        List<String> entries = entries(value);
        // An index outside the list appends the entry instead of replacing one.
        if (index >= 0 && index < entries.size()) entries.set(index, entry);
        else entries.add(entry);
        // Entries are joined with nothing between them, which rebuilds the whole point value; any
        // trailing partial piece dropped by entries is lost.
        return TextUtils.join("", entries);
    }

    /** The entry at pos removed. */
    public String buildScheduleValue(String value, LampScheduleBean data, int pos) {
        List<String> entries = entries(value);
        // A position out of range removes nothing, but the value is still rebuilt from its whole
        // entries.
        if (pos >= 0 && pos < entries.size()) entries.remove(pos);
        return TextUtils.join("", entries);
    }

    /** The entry at pos switched on or off. */
    public String buildScheduleSwitchValue(String value, LampScheduleBean data, int pos, boolean enabled) {
        List<String> entries = entries(value);
        if (pos >= 0 && pos < entries.size()) {
            String entry = entries.get(pos);
            // Only character 7, the on flag, changes; the entry needs at least 8 characters, which
            // the 15-character cut in entries ensures.
            entries.set(pos, entry.substring(0, 7) + (enabled ? "1" : "0") + entry.substring(8));
        }
        return TextUtils.join("", entries);
    }

    // endregion
}

/*
 * Static helpers that build time-stamped ids, format timestamps and durations, and find day starts
 * and same-day matches, either in the device time zone or in UTC. They also map Calendar weekday
 * constants to Sunday-first indexes 0..6. Formatting without a Context uses SimpleDateFormat with
 * the default locale. The localized variants take their locale from LanguageUtil and fall back to
 * Locale.getDefault(). Each call creates a new Calendar or SimpleDateFormat, so no formatter state
 * is shared between calls.
 */
package com.dorbevo.common.utils.time;

import android.content.Context;

import com.dorbevo.common.utils.collection.CollectionUtil;
import com.dorbevo.common.utils.configure.LanguageUtil;
import com.dorbevo.common.utils.log.DorbevoLog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtil {
    //返回独一无二的ID字符串
    public static String generateUniqueId() {
        // Combines the current millis with eight random digits. (random+1)*100000000 lies in
        // 100000000..199999999, and dropping the leading 1 keeps any leading zeros: 0.0012345
        // gives 100123450, so the result is "<millis>_00123450".
        long millis = System.currentTimeMillis();
        long random;
        synchronized (DateTimeUtil.class) {
            random = (long) ((Math.random() + 1) * 100000000);
        }
        String uuId = String.valueOf(random);
        uuId = uuId.substring(1);
        String temp = String.valueOf(millis);
        temp += "_" + uuId;
        return temp;
    }

    public static String formatLocalizedDate(Context context, long timestamp, String pattern) {
        // The LanguageUtil lookup runs twice when it is non-null; a null result falls back to the
        // device default locale.
        Locale locale = LanguageUtil.getLocale(context) != null ? LanguageUtil.getLocale(context) : Locale.getDefault();
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, locale);
        return sdf.format(new Date(timestamp));
    }

    public static String formatTime12Hour(long time) {
        StringBuffer buffer = new StringBuffer();
        String date = formatDate(time, "dd/MM/yyyy");

        // The hour is read back from a 24-hour HH string. Hours 12 to 23 lose 12 and get PM, so
        // 15:07 gives "03:07 PM dd/MM/yyyy". Morning hours keep their two-digit text with AM.
        String[] strs = formatDate(time, "HH:mm:ss").split(":");
        int hour = Integer.parseInt(strs[0]);
        boolean isPM = false;
        if (hour >= 12) {
            hour -= 12;
            isPM = true;
        }

        if (isPM) {
            if (hour < 10) {
                buffer.append("0" + hour + ":" + strs[1] + " PM " + date);
            } else {
                buffer.append(hour + ":" + strs[1] + " PM " + date);
            }
        } else {
            buffer.append(strs[0] + ":" + strs[1] + " AM " + date);
        }

        return buffer.toString();
    }

    public static long getStartOfDay(long timestamp) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(timestamp);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTimeInMillis();
    }

    public static String formatDurationHms(long duration) {
        // The duration is in seconds: 3725 gives 1 hour, 2 minutes and 5 seconds, printed
        // "01:02:05". Hours of 100 or more are printed in full.
        int hour = (int) (duration / 3600);
        int minute = (int) (duration % 3600 / 60);
        int second = (int) (duration % 60);

        return (hour >= 10 ? hour : "0" + hour) + ":" +
                (minute >= 10 ? minute : "0" + minute) + ":" +
                (second >= 10 ? second : "0" + second);
    }

    public static String formatSecondsAsTime(int timestamp) {
        // Same split as formatDurationHms but padded with %02d, so 59 gives "00:00:59".
        int hours = timestamp / 3600;
        int minutes = (timestamp % 3600) / 60;
        int secs = timestamp % 60;
        String hour = String.format("%02d", hours);
        String minute = String.format("%02d", minutes);
        String second = String.format("%02d", secs);
        return hour + ":" + minute + ":" + second;
    }

    public static List<Integer> convertCalendarDaysToIndexes(List<Integer> calendarDays) {
        List<Integer> indexList = new ArrayList<>();
        // Each day passes through calendarDayToIndex, so values outside SUNDAY..SATURDAY become -1
        // in the result. An empty input returns an empty list.
        if (CollectionUtil.isEmpty(calendarDays)) {
            return indexList;
        }

        for (Integer d : CollectionUtil.safeFor(calendarDays)) {
            indexList.add(calendarDayToIndex(d));
        }

        return indexList;
    }

    public static String formatDate(long timestamp, String pattern) {
        // Uses the default locale and time zone, so the same timestamp can format differently on
        // different devices.
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        return format.format(new Date(timestamp));
    }

    public static boolean isSameDay(long fileTimestamp) {
        // Both sides are formatted as local yyyy/MM/dd strings and compared, so any time on
        // today's local date matches.
        String currentDate = formatDate(getTodayStartMillis(), "yyyy/MM/dd");
        String fileDate = formatDate(fileTimestamp, "yyyy/MM/dd");
        return fileDate.equals(currentDate);
    }
    //获取本地时区当天开始时间戳
    public static long getTodayStartMillis() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }

    public static Calendar getUtcCalendar() {
        // Holds the current instant in UTC. Callers overwrite it with setTimeInMillis before
        // reading fields.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        return c;
    }

    private static int getUtcField(long millis, int field) {
        Calendar c = getUtcCalendar();
        c.setTimeInMillis(millis);
        return c.get(field);
    }

    public static long getUtcStartOfDay(long timestamp) {
        // Truncates to midnight UTC, mapping any time on a UTC date to 00:00:00.000 of that date.
        // This differs from getStartOfDay whenever the device is not on UTC.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.setTimeInMillis(timestamp);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }

    public static String getUtcDisplayName(Context context, long timestamp, int field, int style) {
        Calendar cal = getUtcCalendar();
        cal.setTimeInMillis(timestamp);
        Locale locale = LanguageUtil.getLocale(context) != null ? LanguageUtil.getLocale(context) : Locale.getDefault();
        return cal.getDisplayName(field, style, locale);
    }

    public static String getUtcMonthName(Context context, long timestamp) {
        Calendar cal = getUtcCalendar();
        cal.setTimeInMillis(timestamp);
        Locale locale = LanguageUtil.getLocale(context) != null ? LanguageUtil.getLocale(context) : Locale.getDefault();
        return cal.getDisplayName(Calendar.MONTH, Calendar.LONG, locale);
    }

    public static String formatUtcDate(long timestamp, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(timestamp));
    }

    public static long getUtcTodayStart() {
        // Clears hour, minute and second in UTC. isSameUtcDay reads only the yyyy/MM/dd part of
        // the result.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("UTC"));
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return c.getTimeInMillis();
    }

    public static boolean isSameUtcDay(long fileTimestamp) {
        String currentDate = formatUtcDate(getUtcTodayStart(), "yyyy/MM/dd");
        String fileDate = formatUtcDate(fileTimestamp, "yyyy/MM/dd");
        return fileDate.equals(currentDate);
    }

    public static boolean isFirstDayOfQuarter() {
        Calendar c = Calendar.getInstance();
        int day = c.get(Calendar.DAY_OF_MONTH);
        // Calendar.MONTH is zero-based, so 1 is added. The result is true only on January, April,
        // July and October 1 in local time.
        int month = c.get(Calendar.MONTH) + 1;
        return day == 1 && (month == 1 || month == 4 || month == 7 || month == 10);
    }

    public static boolean isRegisteredOver30Days(long registerTime) {
        boolean isValid30Date = false; // 是否是过了注册30天内
        // registerTime must be in seconds, because it is compared with the current time in
        // seconds. The threshold is 2,592,000 s, and exactly 30 days counts as over.
        long nowTime = System.currentTimeMillis() / 1000;
        long monthM = 30 * 24 * 60 * 60; // 30day
        DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil registerTime " + registerTime + " nowTime " + nowTime);
        DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil nowTime - registerTime " + (nowTime - registerTime) + " monthM: " + monthM);
        isValid30Date = (nowTime - registerTime >= monthM);
        DorbevoLog.debugCaller("-->> debug GooglePlayRateUtil isValid30Date: " + isValid30Date);
        return isValid30Date;
    }

    public static String formatUtcMillis(long utcMillis, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Passes the millis value straight to format, which DateFormat accepts as a Number, and
        // renders it in UTC.
        return format.format(utcMillis);
    }

    // index 0..6 (Sunday first) -> Calendar day of week
    public static int indexToCalendarDay(int index) {
        // Inverse of calendarDayToIndex; indexes outside 0..6 return -1.
        switch (index) {
            case 0:
                return Calendar.SUNDAY;
            case 1:
                return Calendar.MONDAY;
            case 2:
                return Calendar.TUESDAY;
            case 3:
                return Calendar.WEDNESDAY;
            case 4:
                return Calendar.THURSDAY;
            case 5:
                return Calendar.FRIDAY;
            case 6:
                return Calendar.SATURDAY;
            default:
                return -1;
        }
    }

    // Calendar day of week -> index 0..6 (Sunday first)
    public static int calendarDayToIndex(int calendarDay) {
        switch (calendarDay) {
            case Calendar.SUNDAY:
                return 0;
            case Calendar.MONDAY:
                return 1;
            case Calendar.TUESDAY:
                return 2;
            case Calendar.WEDNESDAY:
                return 3;
            case Calendar.THURSDAY:
                return 4;
            case Calendar.FRIDAY:
                return 5;
            case Calendar.SATURDAY:
                return 6;
            default:
                return -1;
        }
    }

    public static int getUtcDayOfMonth(long millis) {
        return getUtcField(millis, Calendar.DAY_OF_MONTH);
    }

    public static int getUtcYear(long millis) {
        return getUtcField(millis, Calendar.YEAR);
    }
}

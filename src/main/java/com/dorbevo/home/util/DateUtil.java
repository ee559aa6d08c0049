/*
 * Reads single fields of the current local time from a fresh Calendar on each call: hour of day
 * (0–23), minute or second. Separate calls can straddle a boundary; for example, reading the
 * minute at 12:59:59.999 and then the second can return 59 and 0.
 */
package com.dorbevo.home.util;

import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    public static int getHourOfDay() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getMinute() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.MINUTE);
    }

    public static int getSecond() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        return calendar.get(Calendar.SECOND);
    }
}

// Stand-in for the Tuya SDK (not served here): time zones as "GMT+hh:mm".
package com.tuya.smart.utils;

import java.util.Locale;
import java.util.TimeZone;

public final class TimeZoneUtils {
    private TimeZoneUtils() {}

    public static String getTimezoneGCMById(String timezoneId) {
        TimeZone zone = TimeZone.getTimeZone(timezoneId);
        int minutes = zone.getRawOffset() / 60000;
        return String.format(Locale.ROOT, "GMT%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}

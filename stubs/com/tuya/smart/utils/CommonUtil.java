// Stand-in for the Tuya SDK (not served here): clock format, repeat-day text and system bar colour.
package com.tuya.smart.utils;

import android.app.Activity;
import android.content.Context;
import android.text.format.DateFormat;

import java.text.DateFormatSymbols;
import java.util.Locale;

public final class CommonUtil {
    private CommonUtil() {}

    /** True when the phone shows a 12-hour clock. */
    public static boolean isTimeMode12Hour(Context context) {
        return !DateFormat.is24HourFormat(context);
    }

    /** The weekdays of a seven-character mode (Sunday first, '1' for a chosen day), e.g. "Mon Wed". */
    public static String getRepeatString(Context context, String mode) {
        String[] days = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        StringBuilder text = new StringBuilder();
        for (int i = 0; mode != null && i < mode.length() && i < 7; i++) {
            if (mode.charAt(i) == '1') {
                if (text.length() > 0) text.append(' ');
                text.append(days[i + 1]);
            }
        }
        return text.toString();
    }

    public static void initSystemBarColor(Activity activity, int color) {
        if (activity != null) activity.getWindow().setStatusBarColor(color);
    }
}

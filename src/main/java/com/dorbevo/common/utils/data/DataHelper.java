/*
 * Turns text into float or long without throwing: blank text, parse errors and, for longs, values
 * beyond the long range all give 0, so "  12 " gives 12 and "9223372036854775808" gives 0.
 */
package com.dorbevo.common.utils.data;

import android.text.TextUtils;

/**
 * Number parsing that never throws: null, empty or malformed text gives 0.
 */
public class DataHelper {

    public static float parseFloatOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0f;
        }
        // Text of only spaces passes the empty check, trims to "" and then fails to parse, giving
        // 0.
        try {
            return Float.parseFloat(value.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static long parseLongOrZero(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0L;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }
}

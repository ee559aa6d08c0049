package com.dorbevo.common.utils.tool;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Account input checks.
 */
public class PatternMatchUtil {

    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    private static final Pattern PHONE_NUMBER = Pattern.compile("^\\d+$");

    public static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && EMAIL.matcher(text.trim()).matches();
    }

    /**
     * Digits only; callers check the length.
     */
    public static boolean isPhoneNumber(String text) {
        return !TextUtils.isEmpty(text) && PHONE_NUMBER.matcher(text.trim()).matches();
    }

    /**
     * Keeps the first visibleCount characters of the name and hides the rest of it with '*'; the
     * "@domain" of an email stays. "robert@mail.com" with 3 gives "rob***@mail.com".
     */
    public static String maskString(String text, int visibleCount) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        int end = text.indexOf('@');
        if (end < 0) {
            end = text.length();
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < end; i++) {
            masked.append(i < visibleCount ? text.charAt(i) : '*');
        }
        return masked.append(text.substring(end)).toString();
    }
}

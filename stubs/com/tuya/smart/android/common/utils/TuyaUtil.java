// Stand-in for the Tuya SDK (not served here): the phone's language as the cloud names it.
package com.tuya.smart.android.common.utils;

import android.content.Context;

import java.util.Locale;

public final class TuyaUtil {
    private TuyaUtil() {}

    public static String getLang(Context context) {
        return Locale.getDefault().getLanguage();
    }
}

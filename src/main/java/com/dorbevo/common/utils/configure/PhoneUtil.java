package com.dorbevo.common.utils.configure;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

public class PhoneUtil {

    /**
     * A stable id of this phone: its ANDROID_ID, or a name-based UUID of its build when there is
     * none.
     */
    public static String getDeviceFingerprint(Context context) {
        String androidId = context != null
                ? Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID) : null;
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String build = Build.BRAND + Build.MODEL + Build.DEVICE + Build.FINGERPRINT;
        return UUID.nameUUIDFromBytes(build.getBytes()).toString().replace("-", "");
    }

    /**
     * Samsung Galaxy S6 (SM-G9200).
     */
    public static boolean isSamsungG9200() {
        return Build.MODEL != null && Build.MODEL.toUpperCase().contains("G9200");
    }
}

// Stand-in for the Tuya SDK (not served here): whether the app runs on a tablet.
package com.tuya.smart.theme.util;

import android.content.res.Configuration;
import android.content.res.Resources;

public final class AppUtil {
    private AppUtil() {}

    public static boolean isPad() {
        return (Resources.getSystem().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}

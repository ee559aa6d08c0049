// Stand-in for the Tuya SDK (not served here): the screen's size in pixels.
package com.tuya.smart.base.utils;

import android.content.res.Resources;

public final class TYScreenUtils {
    private TYScreenUtils() {}

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}

// Stand-in for the Tuya SDK (not served here): the page transitions of the Tuya screens (the platform's default ones here).
package com.tuyasmart.stencil.utils;

import android.app.Activity;

public final class ActivityUtils {
    private ActivityUtils() {}

    public static void overridePendingTransition(Activity activity, int animateType) {
        if (activity != null) activity.overridePendingTransition(0, 0);
    }
}

// Stand-in for the Tuya SDK (not served here): converts density-independent pixels.
package com.tuya.smart.base.utils;

import android.content.Context;

public final class TYSizeUtils {
    private TYSizeUtils() {}

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

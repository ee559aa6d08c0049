// Stand-in for the Tuya SDK (not served here): converts density-independent pixels for the themed widgets.
package com.tuya.smart;

import android.content.Context;

public final class TYThemeUtil {
    private TYThemeUtil() {}

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int dp2px(Context context, int dp) {
        return dp2px(context, (float) dp);
    }
}

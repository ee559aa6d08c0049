// Stand-in for the Tuya SDK (not served here): converts density-independent pixels for the line chart.
package com.tuya.smart.rnplugin.tyrctmultilinechartview;
import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {}

    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

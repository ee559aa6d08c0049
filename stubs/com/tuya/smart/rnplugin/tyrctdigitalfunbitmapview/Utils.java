// Stand-in for the Tuya SDK (not served here): converts density-independent pixels for the LED bitmap view.
package com.tuya.smart.rnplugin.tyrctdigitalfunbitmapview;
import android.content.Context;

public final class Utils {
    private Utils() {}

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for the Tuya SDK (not served here): the settings of a one-tap scene card: its smallest width.
package com.tuya.smart.uibizcomponents.oneClickGo.bean;

import android.content.Context;

public class OneClickGoItemViewFeatureBean {
    private int minWidth = 160;
    private int padMinWidth = 220;

    public int getMinWidth(Context context) {
        return Math.round(minWidth * context.getResources().getDisplayMetrics().density);
    }

    public int getPadMinWidth(Context context) {
        return Math.round(padMinWidth * context.getResources().getDisplayMetrics().density);
    }
}

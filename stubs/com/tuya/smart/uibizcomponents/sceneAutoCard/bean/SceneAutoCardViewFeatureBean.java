// Stand-in for the Tuya SDK (not served here): the settings of an automation card: its smallest width.
package com.tuya.smart.uibizcomponents.sceneAutoCard.bean;

import android.content.Context;

public class SceneAutoCardViewFeatureBean {
    private int minWidth = 300;
    private int padMinWidth = 400;

    public int getMinWidth(Context context) {
        return Math.round(minWidth * context.getResources().getDisplayMetrics().density);
    }

    public int getPadMinWidth(Context context) {
        return Math.round(padMinWidth * context.getResources().getDisplayMetrics().density);
    }
}

// Stand-in for the Tuya SDK (not served here): reads what a panel screen was opened for.
package com.tuya.smart.panel.base.utils;

import android.app.Activity;

public final class PanelActivityParameterUtil {
    private PanelActivityParameterUtil() {}

    public static String getPanelDeviceID(Activity activity) {
        return activity == null ? null : activity.getIntent().getStringExtra("extra_panel_dev_id");
    }
}

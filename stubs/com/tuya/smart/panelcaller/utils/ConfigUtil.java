// Stand-in for the Tuya SDK (not served here): splits a panel's UI id into its bundle and UI names.
package com.tuya.smart.panelcaller.utils;

import android.util.Pair;

import com.tuya.smart.sdk.bean.UiInfo;

public final class ConfigUtil {
    private ConfigUtil() {}

    public static Pair<String, String> getUiInfos(UiInfo uiInfo) {
        String ui = uiInfo == null || uiInfo.getUi() == null ? "" : uiInfo.getUi();
        int split = ui.indexOf('_');
        return split < 0 ? new Pair<>(ui, "") : new Pair<>(ui.substring(0, split), ui.substring(split + 1));
    }
}

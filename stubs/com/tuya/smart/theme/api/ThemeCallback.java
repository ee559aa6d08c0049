// Stand-in for the Tuya SDK (not served here): told when the theme changes.
package com.tuya.smart.theme.api;

import android.app.Activity;

public interface ThemeCallback {
    default void onUiModeChanged(boolean isDark) {
    }

    default void beforeViewUpdated(Activity activity, boolean flag) {
    }
}

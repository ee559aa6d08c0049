// Stand-in for the Tuya SDK (not served here): whether the app may read notifications.
package com.tuya.smart.messagepush.utils;

import android.provider.Settings;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class NotifyUtils {
    private NotifyUtils() {}

    public static boolean isNotificationListenerEnabled() {
        String enabled = Settings.Secure.getString(TuyaHomeSdk.getApplication().getContentResolver(), "enabled_notification_listeners");
        return enabled != null && enabled.contains(TuyaHomeSdk.getApplication().getPackageName());
    }
}

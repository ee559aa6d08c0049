// Stand-in for the Tuya SDK (not served here): the SDK's settings store, kept in shared preferences.
package com.tuya.smart.android.base.database;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class StorageHelper {
    private StorageHelper() {}

    private static SharedPreferences prefs() {
        return TuyaHomeSdk.getApplication().getSharedPreferences("tuya_sdk_storage", Context.MODE_PRIVATE);
    }

    public static void setBooleanValue(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static void setIntValue(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public static void setStringValue(String key, String value) { prefs().edit().putString(key, value).apply(); }
    public static boolean getBooleanValue(String key, boolean def) { return prefs().getBoolean(key, def); }
    public static int getIntValue(String key, int def) { return prefs().getInt(key, def); }
    public static String getStringValue(String key) { return prefs().getString(key, null); }
}

// Stand-in for the Tuya SDK (not served here): the app-wide key-value store, kept in shared preferences.
package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class PreferencesGlobalUtil {
    private PreferencesGlobalUtil() {}

    private static SharedPreferences prefs() {
        return TuyaHomeSdk.getApplication().getSharedPreferences("tuya_global_prefs", Context.MODE_PRIVATE);
    }

    public static void set(String key, String value) { prefs().edit().putString(key, value).apply(); }
    public static void set(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }
    public static void set(String key, int value) { prefs().edit().putInt(key, value).apply(); }
    public static void set(String key, long value) { prefs().edit().putLong(key, value).apply(); }
    public static String getString(String key) { return prefs().getString(key, null); }
    public static boolean getBoolean(String key) { return prefs().getBoolean(key, false); }
}

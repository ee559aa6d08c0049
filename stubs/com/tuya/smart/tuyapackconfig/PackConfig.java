// Stand-in for the Tuya SDK (not served here): the app's build-time switches (all at their defaults here).
package com.tuya.smart.tuyapackconfig;

public final class PackConfig {
    private PackConfig() {}

    public static boolean getBoolean(String key, boolean defaultValue) {
        return defaultValue;
    }
}

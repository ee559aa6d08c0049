// Stand-in for the Tuya SDK (not served here): the settings of the themed components (the defaults here: none is configured).
package com.tuya.smart.uibizcomponents.utils;

public final class UIConfigUtil {
    private UIConfigUtil() {}

    /** The component's settings, or null when none are configured. */
    public static <T> T getFeatureBean(String componentName, Class<T> type) {
        return null;
    }
}

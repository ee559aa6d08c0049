/*
 * Reports feature switches and launches mini programs. Intelligence support comes from a boolean
 * app resource, while health-center and mini-app support come from PackConfig and default to false
 * when unset. The launch methods forward to an AbsIntelligenceStateService looked up on each call,
 * and do nothing if none is registered.
 */
package com.tuya.smart.intelligence.api;

import android.content.Context;

import com.tuya.smart.api.MicroContext;
import com.tuya.smart.tuyapackconfig.PackConfig;

public class SmartServiceHelper {

    public static boolean isSupportIntelligence() {
        return MicroContext.getApplication().getResources().getBoolean(R.bool.is_support_smart);
    }

    public static boolean isHealthCenterSupported() {
        // When the key is not configured, the result is false, so the feature stays off.
        return PackConfig.getBoolean("is_smart_health_space_enable", false);
    }

    public static boolean isSupportMiniProgram() {
        return PackConfig.getBoolean("is_support_mini_app", false);
    }

    public static void startEnergyMiniProgram(Context context) {
        // The service is resolved per call; if it is absent, the energy mini program is simply not
        // started.
        AbsIntelligenceStateService service = (AbsIntelligenceStateService) MicroContext.findServiceByInterface(
                AbsIntelligenceStateService.class.getName()
        );
        if (service != null) {
            service.startEnergyMiniProgram(context);
        }
    }

    public static void startHealthCenterMiniProgram(Context context) {
        AbsIntelligenceStateService service = (AbsIntelligenceStateService) MicroContext.findServiceByInterface(
                AbsIntelligenceStateService.class.getName()
        );
        if (service != null) {
            service.startHealthCenterMiniProgram(context);
        }
    }

}

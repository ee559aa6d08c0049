// Stand-in for the Tuya SDK (not served here): the registry of the Tuya bundles' services, looked up by interface name. It starts with
// the stand-in services that open the Tuya pages; TuyaWrapper.registerService adds or replaces one.
package com.tuya.smart.api.service;

import java.util.HashMap;
import java.util.Map;

public final class MicroServiceManager {
    private static final MicroServiceManager INSTANCE = new MicroServiceManager();

    /** Interface name to the class of the stand-in that serves it, made on first look-up. */
    private static final Map<String, String> STAND_INS = new HashMap<>();

    static {
        STAND_INS.put("com.tuya.smart.panelcaller.api.AbsPanelCallerService", "com.tuya.smart.panelcaller.api.PanelCallerService");
        STAND_INS.put("com.tuya.smart.panel.ota.service.AbsOtaCallerService", "com.tuya.smart.panel.ota.service.OtaCallerService");
        STAND_INS.put("com.tuya.smart.timer.sdk.AbsTimerService", "com.tuya.smart.timer.sdk.TimerService");
        STAND_INS.put("com.tuya.smart.commonbiz.api.AbsDeviceService", "com.tuya.smart.commonbiz.api.DeviceService");
        STAND_INS.put("com.tuya.smart.commonbiz.api.family.AbsFamilyService", "com.tuya.smart.commonbiz.api.family.FamilyService");
        STAND_INS.put("com.tuya.smart.scene.api.ISceneService", "com.tuya.smart.scene.api.SceneService");
    }

    private final Map<String, Object> services = new HashMap<>();

    private MicroServiceManager() {}

    public static MicroServiceManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerService(String interfaceName, Object service) {
        services.put(interfaceName, service);
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T findServiceByInterface(String interfaceName) {
        Object service = services.get(interfaceName);
        if (service == null && STAND_INS.containsKey(interfaceName)) {
            try {
                service = Class.forName(STAND_INS.get(interfaceName)).getDeclaredConstructor().newInstance();
                services.put(interfaceName, service);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return (T) service;
    }
}

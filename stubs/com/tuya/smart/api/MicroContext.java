// Stand-in for the Tuya SDK (not served here): the application and the service registry of the Tuya bundles.
package com.tuya.smart.api;

import android.app.Application;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

public final class MicroContext {
    private MicroContext() {}

    public static Application getApplication() {
        return TuyaHomeSdk.getApplication();
    }

    public static MicroServiceManager getServiceManager() {
        return MicroServiceManager.getInstance();
    }

    public static <T> T findServiceByInterface(String interfaceName) {
        return MicroServiceManager.getInstance().findServiceByInterface(interfaceName);
    }
}

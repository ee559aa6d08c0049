// Stand-in for the Tuya SDK (not served here): gives the Tuya bundles the devices the cloud holds.
package com.tuya.smart.businessinject;

import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.api.ITuyaHomeDataManager;

public final class BusinessInjectManager {
    private static final BusinessInjectManager INSTANCE = new BusinessInjectManager();

    private BusinessInjectManager() {}

    public static BusinessInjectManager getInstance() {
        return INSTANCE;
    }

    public ITuyaHomeDataManager getDeviceCoreCache() {
        return TuyaHomeSdk.getDataInstance();
    }
}

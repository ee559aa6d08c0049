// Stand-in for the Tuya SDK (not served here): the current home of the Tuya bundles; the app sets it when the user picks a home.
package com.tuya.smart.commonbiz.bizbundle.family.api;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.family.AbsFamilyService;

public abstract class AbsBizBundleFamilyService {
    /** Makes the home current and tells the home service's observers. */
    public void shiftCurrentFamily(long homeId, String name) {
        AbsFamilyService families = MicroServiceManager.getInstance().findServiceByInterface(AbsFamilyService.class.getName());
        if (families != null) families.notifyFamilyShift(homeId, name);
    }

    public abstract long getCurrentHomeId();
}

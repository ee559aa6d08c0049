// Stand-in for the Tuya SDK (not served here): tells the device service's listeners what a panel's "more" page changed.
package com.tuya.smart.panel.base.action;

import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.commonbiz.api.AbsDeviceService;

/**
 * Forwards each change to the AbsDeviceService found through MicroServiceManager; if no such
 * service is registered, the call does nothing.
 */
public final class DeviceServiceManager {
    private DeviceServiceManager() {}

    private static AbsDeviceService service() {
        return MicroServiceManager.getInstance().findServiceByInterface(AbsDeviceService.class.getName());
    }

    public static void onDeviceRemoved(String devId) {
        AbsDeviceService service = service();
        if (service != null) service.onDeviceRemoved(devId);
    }

    public static void onDeviceNameChanged(String devId, String name) {
        AbsDeviceService service = service();
        if (service != null) service.onDeviceNameChanged(devId, name);
    }

    public static void onGroupNameChanged(long groupId, String name) {
        AbsDeviceService service = service();
        if (service != null) service.onGroupNameChanged(groupId, name);
    }

    public static void onGroupDissolved(long groupId) {
        AbsDeviceService service = service();
        if (service != null) service.onGroupDissolved(groupId);
    }
}

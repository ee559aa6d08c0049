/*
 * Collects scanned bind devices in a concurrent map keyed by uuid. A later device with the same
 * uuid replaces the earlier one, and clearDevices empties the map.
 */
package com.dorbevo.home.common.cache;

import com.dorbevo.network.base.bean.entity.BindDevice;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DorbevoScanDeviceCache {

    private static DorbevoScanDeviceCache instance;

    public final static DorbevoScanDeviceCache getInstance() {
        if (instance == null) {
            synchronized ((DorbevoScanDeviceCache.class)) {
                if (instance == null) {
                    instance = new DorbevoScanDeviceCache();
                }
            }
        }
        return instance;
    }

    private DorbevoScanDeviceCache() {

    }

    private Map<String, BindDevice> devices = new ConcurrentHashMap<String, BindDevice>();

    public void clearDevices() {
        if (devices.size() > 0) {
            devices.clear();
        }
    }

    /**
     * A null list is ignored. Null elements are skipped by addDevice.
     */
    public void addDevices(List<BindDevice> list) {
        if (list == null) {
            return;
        }
        for (BindDevice device : list) {
            addDevice(device);
        }
    }

    public void addDevice(BindDevice device) {
        if (device == null) {
            return;
        }
        devices.put(device.getUuid(), device);
    }
}

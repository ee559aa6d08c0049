/*
 * Holds gateways found by a scan, keyed by uuid, separately from GatewayDeviceCache. clearCache
 * nulls the map and putDevice recreates it through ensureMap. The methods that touch the field are
 * synchronized on the instance, so that swap and its use do not interleave. findChildDevice
 * resolves a child under a scanned gateway.
 */
package com.dorbevo.home.common.cache;

import android.text.TextUtils;

import com.dorbevo.common.utils.log.DorbevoLog;
import com.dorbevo.network.base.bean.entity.BindDevice;
import com.dorbevo.network.base.bean.entity.GatewayDevice;

import java.util.concurrent.ConcurrentHashMap;

public class GatewayDeviceScanCache {

    private static volatile GatewayDeviceScanCache instance;

    private GatewayDeviceScanCache() {

    }

    /**
     * Double-checked locking. volatile lets other threads see a fully built instance. The lock
     * object is DorbevoScanDeviceCache.class, shared with that class's getInstance.
     */
    public final static GatewayDeviceScanCache getInstance() {
        if (instance == null) {
            synchronized ((DorbevoScanDeviceCache.class)) {
                if (instance == null) {
                    instance = new GatewayDeviceScanCache();
                }
            }
        }
        return instance;
    }

    /**
     * Null after clearCache until the next putDevice.
     */
    private ConcurrentHashMap<String, GatewayDevice> devices = new ConcurrentHashMap<>();

    public synchronized void ensureMap() {
        if (devices == null) {
            devices = new ConcurrentHashMap<>();
        }
    }

    /**
     * ensureMap takes the same monitor again, which works because Java monitors are reentrant.
     */
    public synchronized void putDevice(String uuid, GatewayDevice gatewayDevice) {
        ensureMap();
        devices.put(uuid, gatewayDevice);
    }

    /**
     * Not synchronized itself; the store happens inside putDevice. The child count is only logged.
     */
    public void addDevice(GatewayDevice gatewayDevice) {
        if (gatewayDevice == null) {
            return;
        }
        DorbevoLog.debugCaller("-->> debug addDevice ");
        putDevice(gatewayDevice.getUuid(), gatewayDevice);
        if (gatewayDevice.getChild() != null) {
            DorbevoLog.debugCaller("-->> debug addDevice gatewayDevice.getChild() " + gatewayDevice.getChild().size());
        }
    }

    /**
     * Returns null for any uuid after clearCache until something is put.
     */
    public synchronized GatewayDevice getDevice(String uuid) {
        if (devices != null) {
            return devices.get(uuid);
        }
        return null;
    }

    public synchronized void clearCache() {
        DorbevoLog.debugCaller("-->> debug clearCache ");
        if (devices != null) {
            devices.clear();
            devices = null;
        }
    }

    /**
     * Does the same search as GatewayDeviceCache.findChildDevice, but against scanned gateways.
     * Children match ignoring case, and the first hit is returned.
     */
    public BindDevice findChildDevice(String childUuid, String gatewayUuid) {
        if (TextUtils.isEmpty(childUuid) || TextUtils.isEmpty(gatewayUuid)) {
            return null;
        }
        GatewayDevice gatewayDevice = getDevice(gatewayUuid);
        if (gatewayDevice == null || gatewayDevice.getChild() == null) {
            return null;
        }
        for (int i = 0; i < gatewayDevice.getChild().size(); i++) {
            if (gatewayDevice.getChild().get(i) != null &&
                    gatewayDevice.getChild().get(i).getUuid().equalsIgnoreCase(childUuid)) {
                return gatewayDevice.getChild().get(i);
            }
        }
        return null;
    }
}

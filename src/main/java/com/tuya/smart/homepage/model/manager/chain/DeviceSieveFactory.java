/*
 * Caches one RealDeviceSieve per home id in a lazily created singleton, so repeated make calls
 * with the same id return the same sieve until clear empties the cache.
 */
package com.tuya.smart.homepage.model.manager.chain;

import android.util.ArrayMap;

public class DeviceSieveFactory implements IDeviceSieve.Factory {

    private final ArrayMap<Long, IDeviceSieve> mDeviceSieveMap;

    private DeviceSieveFactory() {
        mDeviceSieveMap = new ArrayMap<>();
    }

    @Override
    public IDeviceSieve make(Long homeId) {
        // A null id yields null instead of a sieve.
        if (homeId == null) return null;
        IDeviceSieve deviceSieve;
        if (!mDeviceSieveMap.containsKey(homeId)) {
            deviceSieve = new RealDeviceSieve(homeId);
            mDeviceSieveMap.put(homeId, deviceSieve);
        } else {
            deviceSieve = mDeviceSieveMap.get(homeId);
        }
        return deviceSieve;
    }

    public static DeviceSieveFactory getInstance() {
        return Holder.INSTANCE;
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs that
     * initialization once.
     */
    private final static class Holder {
        private final static DeviceSieveFactory INSTANCE = new DeviceSieveFactory();
    }

    /**
     * After clearing, make builds fresh sieves, so filters added to earlier ones through
     * addFilterAtHead are lost.
     */
    public void clear() {
        mDeviceSieveMap.clear();
    }
}

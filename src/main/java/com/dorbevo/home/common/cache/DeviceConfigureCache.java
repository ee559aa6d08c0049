package com.dorbevo.home.common.cache;

import com.dorbevo.home.common.db.entity.DeviceConfigureEntity;
import com.dorbevo.sdk.device.bean.FormatInfo;
import com.dorbevo.sdk.listener.OnActionResultListener;

/**
 * Last known configuration of each device (SD card size and state so far), keyed by device id,
 * so a screen can show it before the device answers.
 */
public class DeviceConfigureCache extends BaseCache<DeviceConfigureEntity> {

    private static class DeviceConfigureCacheHolder {
        private static final DeviceConfigureCache INSTANCE = new DeviceConfigureCache();
    }

    private DeviceConfigureCache() {
    }

    public static DeviceConfigureCache getInstance() {
        return DeviceConfigureCacheHolder.INSTANCE;
    }

    public DeviceConfigureEntity getCache(String deviceId) {
        return get(deviceId);
    }

    public DeviceConfigureEntity getDeviceConfigure(String deviceId) {
        return get(deviceId);
    }

    /**
     * Keeps the card's total, free and format state for the device; the listener, when given,
     * hears 0 once they are kept.
     */
    public void updateSdCardInfo(String uid, String deviceId, FormatInfo info, OnActionResultListener listener) {
        if (deviceId == null || info == null) {
            return;
        }
        DeviceConfigureEntity entity = get(deviceId);
        if (entity == null) {
            entity = new DeviceConfigureEntity();
            entity.setDeviceId(deviceId);
            entity.setUser(uid);
        }
        entity.setTotal(info.getTotal());
        entity.setFree(info.getFree());
        entity.setFormatStatus(info.getFormatStatus());
        put(deviceId, entity);
        if (listener != null) {
            listener.onResult(0);
        }
    }
}

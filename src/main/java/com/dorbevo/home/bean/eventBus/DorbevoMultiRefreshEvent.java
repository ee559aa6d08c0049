package com.dorbevo.home.bean.eventBus;

/**
 * A new preview of deviceId was saved; the multi-live grid reloads its covers.
 */
public class DorbevoMultiRefreshEvent {

    private final String deviceId;

    public DorbevoMultiRefreshEvent(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}

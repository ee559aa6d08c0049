package com.dorbevo.home.bean.eventBus;

/**
 * Device loading of the home screen, such as "HOME_LOAD_DEVICE_SUCCESS".
 */
public class HomeDeviceEvent {

    private final String eventType;

    public HomeDeviceEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}

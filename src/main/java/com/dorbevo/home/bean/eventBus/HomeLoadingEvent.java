package com.dorbevo.home.bean.eventBus;

/**
 * "showLoadingDialog" or "hideLoadingDialog" on the home screen.
 */
public class HomeLoadingEvent {

    private final String eventType;

    public HomeLoadingEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}

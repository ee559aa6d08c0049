package com.dorbevo.home.bean.eventBus;

/**
 * A request to the home screen, such as "onRefresh".
 */
public class HomeEvent {

    private final String eventType;

    public HomeEvent(String eventType) {
        this.eventType = eventType;
    }

    public String getEventType() {
        return eventType;
    }
}

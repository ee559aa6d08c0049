package com.dorbevo.home.bean.eventBus;

/**
 * Asks the home screen to run its rate-the-app prompt.
 */
public class GoogleRateEvent {

    private final int eventType;

    public GoogleRateEvent(int eventType) {
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }
}

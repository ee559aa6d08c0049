package com.dorbevo.home.bean.eventBus;

/**
 * This has the same constants and layout as DorbevoMultiLandscapePlayEvent, but it is a distinct
 * class. A handler typed for one does not match the other.
 */
public class DorbevoMutilEvent {
    public final static int START_ALL_PLAY = 0;
    public final static int STOP_ALL_PLAY = 1;
    private int eventType;
    private int positon;

    public DorbevoMutilEvent() {
    }

    public DorbevoMutilEvent(int eventType) {
        this.eventType = eventType;
    }

    public DorbevoMutilEvent(int positon, int eventType) {
        this.positon = positon;
        this.eventType = eventType;
    }

    public int getEventType() {
        return eventType;
    }

    public int getPositon() {
        return positon;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public void setPositon(int positon) {
        this.positon = positon;
    }
}

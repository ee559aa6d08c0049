/*
 * Carries a start-all or stop-all play command, optionally with a position.
 */
package com.dorbevo.home.bean.eventBus;

public class DorbevoMultiLandscapePlayEvent {
    /**
     * eventType defaults to 0, so an instance whose type is never set reads as START_ALL_PLAY.
     */
    public final static int START_ALL_PLAY = 0;
    public final static int STOP_ALL_PLAY = 1;
    private int eventType;
    private int positon;

    public DorbevoMultiLandscapePlayEvent() {
    }

    public DorbevoMultiLandscapePlayEvent(int eventType) {
        this.eventType = eventType;
    }

    /**
     * Position comes first and type second. Both are ints, so swapping them still compiles but
     * stores each value in the wrong field.
     */
    public DorbevoMultiLandscapePlayEvent(int positon, int eventType) {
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

    @Override
    public String toString() {
        // Prints both ints as raw numbers, not as the constant names.
        return "DorbevoMultiLandscapePlayEvent{" +
                "eventType=" + eventType +
                ", positon=" + positon +
                '}';
    }
}

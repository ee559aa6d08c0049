package com.dorbevo.home.bean.eventBus;

/**
 * Shows the smart-device tab at index (0 all, 1 plugs and strips, 2 lamps).
 */
public class TuYaHomeEvent {

    private final int index;

    public TuYaHomeEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}

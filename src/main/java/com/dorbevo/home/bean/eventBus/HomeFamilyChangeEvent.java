package com.dorbevo.home.bean.eventBus;

/**
 * The user picked another Tuya home (family).
 */
public class HomeFamilyChangeEvent {

    private final long homeId;

    public HomeFamilyChangeEvent(long homeId) {
        this.homeId = homeId;
    }

    public long getHomeId() {
        return homeId;
    }
}

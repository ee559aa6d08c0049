package com.dorbevo.home.bean.eventBus;

/**
 * Firmware upgrade state of a hub, posted by its info screen.
 */
public class GatewayUpdateEvent {

    private final int updateStatus;

    public GatewayUpdateEvent(int updateStatus) {
        this.updateStatus = updateStatus;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }
}

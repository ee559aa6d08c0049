/*
 * Pairs an integer position with a device id string. The no-argument form leaves position at 0 and
 * deviceId null, and the setters can fill both later.
 */
package com.dorbevo.home.bean.eventBus;

public class DorbevoLandscapeEvent {
    private int position;
    private String deviceId;

    public DorbevoLandscapeEvent() {
    }

    public DorbevoLandscapeEvent(int position, String deviceId) {
        this.position = position;
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public int getPosition() {
        return position;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
